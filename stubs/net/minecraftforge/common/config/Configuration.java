// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A config file in plain text: "[category]", then "# comment" lines, "name=value", or a list
 * "name <", one entry a line as written, and ">".
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, Object>> categories = new LinkedHashMap<String, Map<String, Object>>();
    private final Map<String, String> comments = new HashMap<String, String>();
    private boolean changed = false;

    /**
     * Unlike Forge's Configuration, whose constructor already reads the file, this stub reads
     * nothing until load() is called.
     */
    public Configuration(File file) {
        this.file = file;
    }

    private Map<String, Object> category(String name) {
        if (!categories.containsKey(name)) {
            categories.put(name, new LinkedHashMap<String, Object>());
        }
        return categories.get(name);
    }

    public void load() {
        if (!file.exists()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Map<String, Object> category = null;
            String listName = null;
            List<String> entries = null;
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (entries != null) {
                    if (trimmed.equals(">")) {
                        category.put(listName, entries.toArray(new String[0]));
                        entries = null;
                    } else if (!trimmed.isEmpty()) {
                        entries.add(line);
                    }
                } else if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                    continue;
                } else if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
                    category = category(trimmed.substring(1, trimmed.length() - 1).trim());
                } else if (category == null) {
                    throw new IOException("Property outside a category: " + line);
                } else if (trimmed.endsWith("<")) {
                    listName = trimmed.substring(0, trimmed.length() - 1).trim();
                    entries = new ArrayList<String>();
                } else if (trimmed.contains("=")) {
                    category.put(trimmed.substring(0, trimmed.indexOf('=')).trim(), trimmed.substring(trimmed.indexOf('=') + 1).trim());
                } else {
                    throw new IOException("Cannot read line: " + line);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot load " + file, e);
        }
    }

    public void save() {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            for (Map.Entry<String, Map<String, Object>> category : categories.entrySet()) {
                out.println("[" + category.getKey() + "]");
                for (Map.Entry<String, Object> property : category.getValue().entrySet()) {
                    String comment = comments.get(category.getKey() + "." + property.getKey());
                    if (comment != null) {
                        for (String commentLine : comment.split("\n")) {
                            out.println("# " + commentLine);
                        }
                    }
                    if (property.getValue() instanceof String[]) {
                        out.println(property.getKey() + " <");
                        for (String entry : (String[]) property.getValue()) {
                            out.println(entry);
                        }
                        out.println(">");
                    } else {
                        // Forge writes each property name behind a type letter such as "B:" or
                        // "S:", including list headers; this stub writes bare names and reads them
                        // back the same way.
                        out.println(property.getKey() + "=" + property.getValue());
                    }
                }
                out.println();
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot save " + file, e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        return changed;
    }

    private Object get(String name, String category, Object defaultValue, String comment) {
        comments.put(category + "." + name, comment);
        Map<String, Object> properties = category(category);
        if (!properties.containsKey(name) || properties.get(name).getClass() != defaultValue.getClass()) {
            properties.put(name, defaultValue);
            changed = true;
        }
        return properties.get(name);
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return (String[]) get(name, category, defaultValues, comment);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // A stored value other than "true" gives false here, whereas Forge's getBoolean falls back
        // to the default when the value is not a boolean.
        return Boolean.parseBoolean((String) get(name, category, String.valueOf(defaultValue), comment));
    }
}
