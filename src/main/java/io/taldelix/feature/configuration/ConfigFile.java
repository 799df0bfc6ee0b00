/*
 * Holds a resource name and reads it through the config provider singleton, as a stream or as
 * text; each read calls the provider again, and nothing is cached here.
 */
package io.taldelix.feature.configuration;

import io.taldelix.feature.configuration.provider.ConfigProviderFactory;

import java.io.InputStream;

public class ConfigFile {
    private String fileName;

    public ConfigFile(String fileName) {
        super();
        this.fileName = fileName;
    }

    public InputStream readAsInputStream() {
        return ConfigProviderFactory.singleton().resourceAsInputStream(fileName);
    }

    public String readAsString() {
        return ConfigProviderFactory.singleton().resourceAsString(fileName);
    }
}
