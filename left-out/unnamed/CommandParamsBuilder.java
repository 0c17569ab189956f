package unnamed;

import com.microsoft.identity.common.java.commands.parameters.CommandParameters;

/**
 * buildImpl, build and buildParameters2 each return a new CommandParamsImpl made from this
 * builder, so every call gives a separate instance that reflects the builder's state at that
 * moment.
 */
@SuppressWarnings({"unused"})
public final class CommandParamsBuilder extends CommandParamsBuilderBase {

    /**
     * Override to return the concrete builder type.
     *
     * @return this builder
     */
    @Override
    public final CommandParamsBuilder builderSelf() {
        // builderSelf, self and baseBuilder all return this same builder, so chained calls keep
        // working on one object whatever type they are seen through.
        return this;
    }

    /**
     * Override to return the concrete builder type.
     *
     * @return this builder
     */
    @Override
    public final CommandParameters.CommandParametersBuilder self() {
        return this;
    }

    /**
     * Override to return the concrete implementation of the object we're building.
     *
     * @return {@link CommandParamsImpl}
     */
    @Override
    public final CommandParamsImpl buildImpl() {
        return new CommandParamsImpl(this);
    }

    /**
     * Override to return the concrete implementation of the object we're building.
     *
     * @return {@link CommandParamsImpl}
     */
    @Override
    public final CommandParameters build() {
        return new CommandParamsImpl(this);
    }

    /**
     * Returns this builder as its base builder type.
     *
     * @return this builder
     */
    @Override
    public final CommandParametersBuilder2 baseBuilder() {
        return this;
    }

    /**
     * Override to return the concrete implementation of the object we're building.
     *
     * @return {@link CommandParamsImpl}
     */
    @Override
    public final CommandParameters2 buildParameters2() {
        return new CommandParamsImpl(this);
    }

    private CommandParamsBuilder() {}

    // The int argument is ignored; this only makes the private no-argument constructor callable.
    public CommandParamsBuilder(int i) {
        this();
    }
}
