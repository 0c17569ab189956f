/*
 * Plain data holders for a node, its builder and options; the public int constructors leave all
 * fields at Java defaults, so only the private Builder constructor sets flags, with flag true.
 */
package unnamed;

import java.util.ArrayList;

public class Node {
    public String title;
    public ArrayList items;
    public Options options;
    public boolean enabled;
    public NodeCallback callback;

    private Node() {
        // throw null raises a NullPointerException, so this constructor never finishes.
        throw null;
    }

    public Node(int i) {}

    public static class Builder {
        public String name;
        public ArrayList values;

        public Options.Flags flags;

        private Builder() {
            Options.Flags flags = new Options.Flags(0);
            flags.flag = true;
            this.flags = flags;
        }

        public Builder(int i) {}
    }

    public static class Options {
        private Options() {}

        public Options(int i) {}

        public static class Flags {
            public boolean flag;

            private Flags() {}

            public Flags(int i) {}
        }
    }
}
