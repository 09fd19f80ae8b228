/*
 * Registers the web-layer beans: a method validation post-processor and three exception handler
 * advices.
 */
package com.seltero.service.customer.configurations;

import com.seltero.service.common.AppExceptionHandler;
import com.seltero.service.customer.exception.CustomerExceptionHandler;
import com.seltero.service.customer.exception.SqlExceptionHandler;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.beanvalidation.MethodValidationPostProcessor;

@Configuration
public class ControllerConfig {

    @Bean
    public MethodValidationPostProcessor methodValidationPostProcessor() {
        return new MethodValidationPostProcessor();
    }

    /**
     * Supplies the shared advice that turns validation and unreadable-body errors into FAIL
     * responses with status 400.
     */
    @Bean
    public AppExceptionHandler getAppExceptionHandler() {
        return new AppExceptionHandler();
    }

    @Bean
    public CustomerExceptionHandler getCustomerExceptionHandler() {
        return new CustomerExceptionHandler();
    }

    @Bean
    public SqlExceptionHandler getSqlExceptionHandlerr() {
        return new SqlExceptionHandler();
    }
}
