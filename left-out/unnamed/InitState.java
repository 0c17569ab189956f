/*
 * Base that starts uninitialized and holds a work handle, null until assigned.
 */
package unnamed;

public abstract class InitState {
    public InitializationState state = InitializationState.Uninitialized;
    public WorkHandle job;
}
