/*
 * Holds configuration values (a label, a name, an integer kind, a priority, a score map, a weight,
 * a timeout, an enabled flag, a description and an AdLoadListener) and fills them through the
 * nested SettingsBuilder. Callers get a builder from newBuilder, chain its with methods, then call
 * build. Build creates a bare Settings2 and copies each builder field into it through the static
 * set methods, and the instance getters read those fields back. The kind codes 0 to 3 drive
 * kindLabel, isSingleKind, isSingle and the two score checks.
 */
package unnamed;

import java.util.Map;

// Every accessor measures its own run time and prints it when it exceeds the threshold.
public class Settings2 {

    /**
     * Kind codes meant for the kind field. kindLabel, isSingleKind and isSingle test the literal
     * values 0 to 3 rather than these constants, so changing a constant's value would not change
     * how those methods behave.
     */
    public static final int KIND_NONE = 0;

    public static final int KIND_OTHER = 3;
    public static final int KIND_MULTI = 2;
    public static final int KIND_SINGLE = 1;
    private String label;
    private String name;
    /**
     * Nothing checks the range. setKind accepts any int, and kindLabel then returns an empty
     * string for values outside 0 to 3.
     */
    private int kind;
    private int priority;
    /**
     * May be null. hasSingleScores and isEmptyMulti treat a null map and an empty map alike, as
     * holding no scores.
     */
    private Map<String, Double> scores;
    private Double weight;
    private int timeoutSeconds;
    private boolean enabled;
    private String description;
    /**
     * Stored as given. On the builder, both withAttachment and withListener feed this field.
     */
    private AdLoadListener attachment;

    /**
     * Static setter that writes into the passed instance, not into this. A null settings argument
     * throws NullPointerException at the assignment, before any timing output. The value is
     * returned unchanged so the call can be used inline.
     */
    public static int setTimeoutSeconds(Settings2 settings, int value) {
        long start = System.currentTimeMillis();
        settings.timeoutSeconds = value;
        long elapsed = System.currentTimeMillis() - start;
        // Output appears only when the difference of the two currentTimeMillis readings exceeds
        // this fixed long constant. It is printed as the elapsed count followed by "ms)".
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Outside callers can only get a builder this way, since the SettingsBuilder constructor is
     * private. Each call returns a fresh builder with enabled false, numeric fields 0 and
     * reference fields null.
     */
    public static SettingsBuilder newBuilder() {
        long start = System.currentTimeMillis();
        SettingsBuilder builder = new SettingsBuilder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return builder;
    }

    public static String setLabel(Settings2 settings, String value) {
        long start = System.currentTimeMillis();
        settings.label = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Takes a raw Map, so the compiler does not check that keys are String and values Double. A
     * wrongly typed map is stored anyway, and the mismatch only surfaces when entries are later
     * read through the typed getScores.
     */
    public static Map setScores(Settings2 settings, Map value) {
        long start = System.currentTimeMillis();
        settings.scores = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public static String setName(Settings2 settings, String value) {
        long start = System.currentTimeMillis();
        settings.name = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Maps a kind code to display text produced by StringDecoder. Codes 0, 1, 2 and 3 each have
     * their own encoded string. Any other value, negatives included, reaches the else branch and
     * returns an empty string; for example kindLabel(5) fails all four tests and returns "". Each
     * exit path repeats the timing check before returning.
     */
    public static String kindLabel(int kind) {
        long start = System.currentTimeMillis();
        if (kind == 0) {
            // decode runs on every call; nothing here caches the result.
            String text = StringDecoder.decode("y62f0K6R");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180180L) {
                System.out.println(elapsed + "ms)");
            }
            return text;
        }
        if (kind == 1) {
            String text = StringDecoder.decode("yJ+r0aaCdlhV0J+614ai");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180180L) {
                System.out.println(elapsed + "ms)");
            }
            return text;
        }
        if (kind == 2) {
            String text = StringDecoder.decode("yp+i0YKh3ayvdVhJ");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180180L) {
                System.out.println(elapsed + "ms)");
            }
            return text;
        }
        if (kind == 3) {
            String text = StringDecoder.decode("yYm434SE05+m0YK4");
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180180L) {
                System.out.println(elapsed + "ms)");
            }
            return text;
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180180L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }
    }

    public static boolean setEnabled(Settings2 settings, boolean value) {
        long start = System.currentTimeMillis();
        settings.enabled = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public static Double setWeight(Settings2 settings, Double value) {
        long start = System.currentTimeMillis();
        settings.weight = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * No range check, so values outside 0 to 3 are stored as they are.
     */
    public static int setKind(Settings2 settings, int value) {
        long start = System.currentTimeMillis();
        settings.kind = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Static counterpart of isSingle that tests a passed code instead of an instance field. It is
     * true only for 1, the value of KIND_SINGLE.
     */
    public static boolean isSingleKind(int kind) {
        long start = System.currentTimeMillis();
        boolean result = kind == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public static String setDescription(Settings2 settings, String value) {
        long start = System.currentTimeMillis();
        settings.description = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * Replaces any earlier listener on the instance; null is accepted.
     */
    public static AdLoadListener setAttachment(Settings2 settings, AdLoadListener value) {
        long start = System.currentTimeMillis();
        settings.attachment = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public static int setPriority(Settings2 settings, int value) {
        long start = System.currentTimeMillis();
        settings.priority = value;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        int result = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * True only when kind is 1 and the score map is non-null and has at least one entry. The &&
     * chain short-circuits, so getScores is not read unless isSingle is true, and size is never
     * called on a null map. For example, kind 1 with a two-entry map gives true, while kind 2 with
     * the same map gives false.
     */
    public boolean hasSingleScores() {
        long start = System.currentTimeMillis();
        boolean result = isSingle()
                && getScores() != null
                && getScores().size() != 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String result = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getTimeoutSeconds() {
        long start = System.currentTimeMillis();
        int result = timeoutSeconds;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public AdLoadListener getAttachment() {
        long start = System.currentTimeMillis();
        AdLoadListener result = attachment;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Reads the instance field, whereas isSingleKind tests a passed code; both compare against 1.
     */
    public boolean isSingle() {
        long start = System.currentTimeMillis();
        boolean result = kind == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Requires isSingle, meaning kind 1, and then a null or empty score map. For kind 1 it returns
     * the opposite of hasSingleScores, and for every other kind both methods return false. For
     * example, kind 1 with null scores gives true, but kind 2 with null scores gives false.
     */
    public boolean isEmptyMulti() {
        long start = System.currentTimeMillis();
        boolean result = isSingle()
                && (getScores() == null || getScores().size() == 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public Double getWeight() {
        long start = System.currentTimeMillis();
        Double result = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public int getKind() {
        long start = System.currentTimeMillis();
        int result = kind;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Returns the stored map reference itself, so changes the caller makes to it show up in this
     * instance.
     */
    public Map<String, Double> getScores() {
        long start = System.currentTimeMillis();
        Map<String, Double> result = scores;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getName() {
        long start = System.currentTimeMillis();
        String result = name;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1769600180180L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    /**
     * Collects values before build. Several with methods and build pass values into Settings2
     * fields whose names differ from the method names; each such route is noted on its method.
     */
    public static final class SettingsBuilder {
        private String description;
        private int priority;
        private String name;
        private Map<String, Double> scores;
        private int timeoutSeconds;
        private int kind;
        private AdLoadListener attachment;
        private String label;
        private Double weight;
        private boolean enabled = false;

        /**
         * Creates a Settings2 with the implicit constructor and copies every builder field in
         * through the static setters. Each call therefore returns a new instance, and later
         * builder changes do not touch instances already built.
         */
        public Settings2 build() {
            long start = System.currentTimeMillis();
            Settings2 settings = new Settings2();
            setAttachment(settings, attachment);
            setWeight(settings, weight);
            setScores(settings, scores);
            setPriority(settings, priority);
            // The builder's name field, set by withLabel, becomes the instance label.
            setLabel(settings, name);
            setDescription(settings, description);
            // The builder's label field, set by withDescription, becomes the instance name.
            setName(settings, label);
            setKind(settings, kind);
            setEnabled(settings, enabled);
            setTimeoutSeconds(settings, timeoutSeconds);
            long elapsed = System.currentTimeMillis() - start;
            // The builder compares against a constant one lower than the outer class uses.
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return settings;
        }

        /**
         * Writes kind, not priority, so after build this value is read through getKind. Priority
         * itself is set through withEnabledFlagPlaceholder.
         */
        public SettingsBuilder withPriority(int value) {
            long start = System.currentTimeMillis();
            this.kind = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Writes the builder's description field, so after build the value comes back from
         * getDescription. Calling withName again overwrites it.
         */
        public SettingsBuilder withName(String value) {
            long start = System.currentTimeMillis();
            this.description = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        public SettingsBuilder withAttachment(AdLoadListener value) {
            long start = System.currentTimeMillis();
            this.attachment = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Writes priority, so after build the value is read through getPriority. The enabled flag
         * comes only from withEnabled.
         */
        public SettingsBuilder withEnabledFlagPlaceholder(int value) {
            long start = System.currentTimeMillis();
            this.priority = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Stored without checks, so zero or negative values pass through to the instance as they
         * are.
         */
        public SettingsBuilder withTimeoutSeconds(int value) {
            long start = System.currentTimeMillis();
            this.timeoutSeconds = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Stores into the builder's name field, which build passes to setLabel, so the value is
         * read back through getLabel.
         */
        public SettingsBuilder withLabel(String value) {
            long start = System.currentTimeMillis();
            this.name = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Null is allowed, and getWeight then returns null after build.
         */
        public SettingsBuilder withWeight(Double value) {
            long start = System.currentTimeMillis();
            this.weight = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Stores into the builder's label field, which build passes to setName, so the value is
         * read back through getName, not getDescription.
         */
        public SettingsBuilder withDescription(String value) {
            long start = System.currentTimeMillis();
            this.label = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Keeps the map reference, so entries added afterwards, even after build, are visible
         * through getScores.
         */
        public SettingsBuilder withScores(Map<String, Double> value) {
            long start = System.currentTimeMillis();
            this.scores = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Overrides the false default; if it is never called, build stores false.
         */
        public SettingsBuilder withEnabled(boolean value) {
            long start = System.currentTimeMillis();
            this.enabled = value;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1769600180179L) {
                System.out.println(elapsed + "ms)");
            }
            return this;
        }

        /**
         * Private so that builders come from newBuilder; the enclosing class can still call it.
         */
        private SettingsBuilder() {
        }

        /**
         * Alias for withAttachment. Whichever of the two is called last decides the listener.
         */
        public SettingsBuilder withListener(AdLoadListener value) {
            return withAttachment(value);
        }
    }
}
