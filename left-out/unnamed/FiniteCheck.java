package unnamed;

public final class FiniteCheck implements BooleanSupplier {
    public final int kind;
    public final PackedValue value;

    public FiniteCheck(PackedValue val, int i) {
        this.kind = i;
        this.value = val;
    }

    @Override // unnamed.BooleanSupplier
    public final Object invoke() {
        // Compares the packed value, ignoring both sign bits, with the packed "unspecified" marker
        switch (this.kind) {
            case 0:
                // Both kinds run the same check, so the kind value does not change the result.
                return Boolean.valueOf((this.value.getPackedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L);
            default:
                return Boolean.valueOf((this.value.getPackedValue() & 0x7fffffff7fffffffL) != 9205357640488583168L);
        }
    }
}
