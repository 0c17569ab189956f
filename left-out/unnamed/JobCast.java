/*
 * Singleton one-argument function that casts its argument to JobHandle and returns it.
 */
package unnamed;

public final class JobCast extends LambdaBase implements UnaryFunction {
    public static final JobCast INSTANCE = new JobCast();

    public JobCast() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return (JobHandle) value;
    }
}
