/*
 * Binds the PolicyService interface to PolicyServiceImpl as a Spring bean, the service
 * PolicyController receives for all its lookups.
 */
package com.seltero.service.policy.configurations;

import com.seltero.service.policy.services.PolicyService;
import com.seltero.service.policy.services.impl.PolicyServiceImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ServiceConfig {

	@Bean
	public PolicyService getPolicyService() {
		return new PolicyServiceImpl();
	}
}
