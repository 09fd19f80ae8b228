/*
 * Starts the customer service as a Spring Boot application and imports the controller, service and
 * Swagger configuration classes so that their beans are registered alongside auto-configuration.
 */
package com.seltero.service.customer;

import com.seltero.service.customer.configurations.ControllerConfig;
import com.seltero.service.customer.configurations.ServiceConfig;
import com.seltero.service.customer.configurations.SwaggerConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

@SpringBootApplication
@EnableAutoConfiguration
@Import({ControllerConfig.class, ServiceConfig.class, SwaggerConfig.class})
public class CustomerApplication {


    public static void main(String[] args) {
        // Builds a SpringApplication from this class and runs it with the command-line arguments.
        SpringApplication application = new SpringApplication(CustomerApplication.class);
        application.run(args);
    }
}
