/*
 * Registers the four exception handler objects as Spring-managed beans, each built with its
 * no-argument constructor, so the container creates and holds one of each alongside the
 * controllers.
 */
package com.seltero.service.policy.configurations;

import com.seltero.service.common.AppExceptionHandler;
import com.seltero.service.policy.exception.PartialResultsExceptionHandler;
import com.seltero.service.policy.exception.PolicyExceptionHandler;
import com.seltero.service.policy.exception.PolicyServiceFailureHandler;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ControllerConfig {

	/**
	 * Bean names default to these method names, spelling included (such as
	 * getPolicyExceptionHandlerr), so any lookup by name rather than by type must match them
	 * exactly.
	 */
	@Bean
	public AppExceptionHandler getAppExceptionHandler() {
		return new AppExceptionHandler();
	}

	@Bean
	public PolicyExceptionHandler getPolicyExceptionHandlerr() {
		return new PolicyExceptionHandler();
	}

	@Bean
	public PolicyServiceFailureHandler getPolicyServiceFailureHandler() {
		return new PolicyServiceFailureHandler();
	}

	@Bean
	public PartialResultsExceptionHandler getPartialResultsExceptionHandler() {
		return new PartialResultsExceptionHandler();
	}
}
