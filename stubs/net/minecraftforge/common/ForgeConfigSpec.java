// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /**
     * Forge's spec has no such method; its config tracker loads and corrects files. Here each load
     * rewrites the file with only the defined keys, in definition order, each holding its checked
     * value.
     */
    public void load(Path file) throws Exception {
        Map<String, Object> read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING).valueMap();
        CommentedConfig written = TomlFormat.newConfig(LinkedHashMap::new);
        for (ConfigValue<?> value : values) {
            written.set(value.path, value.load(read.get(value.path)));
            written.setComment(value.path, " " + value.comment);
        }
        Files.createDirectories(file.getParent());
        TomlFormat.instance().createWriter().write(written, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment = "";

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, raw -> raw instanceof Integer i && i >= min && i <= max ? i : defaultValue);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(), path,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), path, raw -> raw instanceof Boolean b ? b : defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), path,
                    raw -> raw instanceof List<?> list ? (List<T>) list.stream().filter(elementValidator).toList() : defaultValue);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String path, Function<Object, T> check) {
            value.path = path;
            value.comment = comment;
            value.check = check;
            comment = "";
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        String path, comment;
        Function<Object, T> check;
        T value;

        public T get() {
            return value;
        }

        T load(Object raw) {
            return value = check.apply(raw);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }
}
