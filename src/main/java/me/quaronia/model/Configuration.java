package me.quaronia.model;

import java.util.List;

import me.quaronia.builder.Functions;

public class Configuration {

    private String val;
    private List<KeyConfig> configs;

    public Configuration(String val) {
        this.val = val;
    }

    public Configuration(List<KeyConfig> configs) {
        this.configs = configs;
    }

    /**
     * Returns a new Configuration for key and also overwrites this one's val. On no match it
     * returns a Configuration whose val is null. It throws if built
     * with the String constructor, since configs is null.
     */
    public Configuration config(String key) {
        String found = null;
        for (int i = 0; i < configs.size(); i++) {
            KeyConfig keyConfig = configs.get(i);
            if (keyConfig.key.equals(key)) {
                found = keyConfig.value;
                val = found;
                break;
            }
        }

        return new Configuration(found);
    }

    public int getInt() {
        return new Functions().price(val);
    }

    /**
     * Throws NullPointerException when val is null.
     */
    public String get() {
        return val.trim();
    }
}
