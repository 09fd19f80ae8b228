/*
 * Configures Springfox Swagger 2 documentation for the customer API. A Docket documents the
 * handlers whose paths fall under /customers and takes its title, description, contact and version
 * from apiInfo(). A separate bean supplies the Swagger UI settings.
 */
package com.seltero.service.customer.configurations;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StopWatch;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;
import springfox.documentation.swagger.web.UiConfiguration;
import springfox.documentation.swagger2.annotations.EnableSwagger2;

@Configuration
@EnableSwagger2
public class SwaggerConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger(SwaggerConfig.class);

    /**
     * Times the building of the Docket with a StopWatch and logs the elapsed milliseconds at debug
     * level. Every request handler passes the API selector, so only the ant pattern filters:
     * /customers/policyNumber/123 is documented, while /error is not.
     */
    @Bean
    public Docket customerApi() {
        StopWatch stopWatch = new StopWatch();
        stopWatch.start();
        Docket docket = new Docket(DocumentationType.SWAGGER_2)
                .apiInfo(apiInfo())
                .select()
                .apis(RequestHandlerSelectors.any())
                .paths(PathSelectors.ant("/customers/**"))
                .build();
        stopWatch.stop();
        LOGGER.debug("Started Swagger in {} ms", stopWatch.getTotalTimeMillis());
        return docket;
    }

    private ApiInfo apiInfo() {
        return new ApiInfoBuilder()
                .title("Customer Service API")
                .description("All methods to do with Customer Search")
                .contact("Northwind Application Services")
                .version("0.1")
                .build();
    }

    /**
     * Builds the Swagger UI settings, passing null as the single constructor argument.
     */
    @Bean
    public UiConfiguration uiConfig() {
        return new UiConfiguration(null);
    }
}
