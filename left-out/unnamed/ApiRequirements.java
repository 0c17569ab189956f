/*
 * Holds the features, auto-resolve choice and minimum version an API request asks for. The nested
 * builder collects the same values plus an execute handler and passes them to a
 * RequirementsRequest when built.
 */
package unnamed;

import com.google.android.gms.common.Feature;

/** Features, resolve flag and minimum version required by an API request. */
public abstract class ApiRequirements {
  public final Feature[] features;

  public final boolean optional;

  public final int version;

  public ApiRequirements(
      Feature[] features, boolean autoResolve, int minVersion) {
    this.features = features;
    // The flag is true only when a features array is present and auto-resolve was asked for; a
    // null array always gives false.
    this.optional = features != null && autoResolve;
    this.version = minVersion;
  }

  /**
   * The int constructor sets nothing, so newBuilder sets autoResolve to true and minVersion to 0
   * itself, matching the private constructor's defaults.
   */
  public static Builder newBuilder() {
    Builder builder = new Builder(0);
    builder.autoResolve = true;
    builder.minVersion = 0;
    return builder;
  }

  @Deprecated
  public ApiRequirements() {
    this.features = null;
    this.optional = false;
    this.version = 0;
  }

  /** Builder for {@link RequirementsRequest}. */
  public static class Builder {
    /** Required. */
    public ExecuteHandler execute;

    public Feature[] requiredFeatures;

    public boolean autoResolve;

    public int minVersion;

    private Builder() {
      this.autoResolve = true;
      this.minVersion = 0;
    }

    /** Builds a new {@link RequirementsRequest}. */
    public final RequirementsRequest build() {
      // build throws through checkArgument when no execute handler was assigned; the other fields
      // may stay at their defaults.
      Preconditions.checkArgument(execute != null, "execute parameter required");
      return new RequirementsRequest(this, requiredFeatures, autoResolve, minVersion);
    }

    public Builder(int ignored) {}
  }
}
