/*
 * Supplies CustomerServiceImpl as the CustomerService bean that CustomerController receives
 * through field injection.
 */
package com.seltero.service.customer.configurations;

import com.seltero.service.customer.services.CustomerService;
import com.seltero.service.customer.services.CustomerServiceImpl;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ServiceConfig {

    @Bean
    public CustomerService getCustomerService() {
        return new CustomerServiceImpl();
    }
}
