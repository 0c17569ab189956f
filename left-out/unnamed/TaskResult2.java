/*
 * Three task outcomes: Failure and Success each carry output data, starting as WorkData.EMPTY,
 * while Retry carries none. Equality needs the exact same class, so a Success never equals a
 * Failure even when their data match. Each hashCode mixes in the class name, so equal objects hash
 * alike.
 */
package unnamed;

public abstract class TaskResult2 {
  public static final class Failure
      extends TaskResult2 {
    public final WorkData outputData = WorkData.EMPTY;

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && Failure.class == object.getClass()) {
        Failure failure = (Failure) object;
        return this.outputData.equals(failure.outputData);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // Class-name hash times 31 plus the data hash, so two Failures with equal data get the same
      // value, while a Success differs through its own name hash.
      return (Failure.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
      return "Failure {mOutputData=" + this.outputData + "}";
    }
  }

  public static
      final class Retry
      extends TaskResult2 {
    @Override
    public final boolean equals(Object object) {
      // Every Retry equals every other Retry, matching the constant hashCode below.
      return this == object || (object != null && Retry.class == object.getClass());
    }

    @Override
    public final int hashCode() {
      return Retry.class.getName().hashCode();
    }

    @Override
    public final String toString() {
      return "Retry";
    }
  }

  public static final class Success
      extends TaskResult2 {
    public final WorkData outputData = WorkData.EMPTY;

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object != null && Success.class == object.getClass()) {
        Success success = (Success) object;
        return this.outputData.equals(success.outputData);
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return (Success.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
      return "Success {mOutputData=" + this.outputData + "}";
    }
  }
}
