package com.seltero.service.policy.configurations;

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

	/** The Constant LOGGER. */
	private static final Logger LOGGER = LoggerFactory.getLogger(SwaggerConfig.class);
	

	@Bean
	public Docket policyApi() {
		StopWatch watch = new StopWatch();
		watch.start();
		// Every handler passes the API selector, so the ant path pattern alone decides which
		// endpoints are documented; PolicyController's /policy-service mapping falls inside it.
		Docket docket = new Docket(DocumentationType.SWAGGER_2).apiInfo(policyApiInfo()).select()
				.apis(RequestHandlerSelectors.any()).paths(PathSelectors.ant("/policy-service/**")).build();
		watch.stop();
		// The watch is stopped before this read, so the figure covers only building the Docket.
		LOGGER.debug("Started Swagger in {} ms", watch.getTotalTimeMillis());
		return docket;
	}

	private ApiInfo policyApiInfo() {
		return new ApiInfoBuilder().title("Policy Service API").description("All methods to do with Policy")
				.contact("Acme Application Services").version("0.1").build();
	}
	
    @Bean
    public UiConfiguration uiConfig() {
        // Springfox takes this single constructor argument as the validator URL.
        return new UiConfiguration(null);
    }	
}
