// Stand-in for the HiPay Fullservice SDK's ClientConfig: keeps the environment and credentials it is given.
package com.hipay.fullservice.core.client.config;

public class ClientConfig {
    private static final ClientConfig INSTANCE = new ClientConfig();
    private Environment environment;
    private String username;
    private String password;

    public enum Environment { Stage, Production }

    public static ClientConfig getInstance() { return INSTANCE; }

    public void setConfig(Environment environment, String username, String password) {
        this.environment = environment;
        this.username = username;
        this.password = password;
    }
}
