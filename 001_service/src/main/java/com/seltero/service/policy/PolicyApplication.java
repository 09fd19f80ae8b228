/*
 * Starts the policy service as a Spring Boot application, with auto-configuration plus the
 * controller, service and Swagger configuration classes it imports.
 */
package com.seltero.service.policy;

import com.seltero.service.policy.configurations.ControllerConfig;
import com.seltero.service.policy.configurations.ServiceConfig;
import com.seltero.service.policy.configurations.SwaggerConfig;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Import;

@SpringBootApplication
@EnableAutoConfiguration
@Import({ControllerConfig.class, ServiceConfig.class, SwaggerConfig.class})
public class PolicyApplication {


    public static void main(String[] args) {
        // Building from this class makes its annotations and its @Import list the source of
        // configuration; the arguments reach run unchanged.
        SpringApplication application = new SpringApplication(PolicyApplication.class);
        application.run(args);
    }
}
