/*
 * Plain mutable holder pairing a target with ten public boolean flags; every field starts null or
 * false until a caller assigns it.
 */
package unnamed;

public final class ActionFlags {
    public ActionTarget target;
    public boolean enabled;
    public boolean focused;
    public boolean visible;
    public boolean checked;
    public boolean selected;
    public boolean expanded;
    public boolean locked;
    public boolean pressed;
    public boolean dismissed;
    public boolean pinned;

}
