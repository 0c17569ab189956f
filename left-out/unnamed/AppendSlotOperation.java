/*
 * Inserts one value into the slot table at the end of the anchor group's data, and only outside an
 * active insertion. Remembered values are recorded as kept and dropped from the abandoned set
 * first. The writer's slot cursor is then pointed at the target index for the insert and restored
 * afterwards, shifted past the new slot.
 */
package unnamed;

public final class AppendSlotOperation extends Step2 {
    public static final AppendSlotOperation INSTANCE = new AppendSlotOperation();

    private AppendSlotOperation() {
        super(0, 2, 1);
    }

    @Override
    public final void execute(final OperationArgs args, final NodeApplier applier, final SlotWriter writer,
                              final ComposeApplier composeApplier, final ExecutionContext context) {
        final SlotAnchor anchor = (SlotAnchor) args.argAt(0);
        final Object value = args.argAt(1);
        if (value instanceof RememberedValue) {
            final RememberedValue remembered = (RememberedValue)value;
            composeApplier.rememberedValues.add(remembered);
            composeApplier.abandonedValues.remove(remembered);
        }

        if (writer.insertCount != 0) {
            RuntimeChecks.fail("Can only append a slot if not current inserting");
        }

        int currentSlot = writer.currentSlot;
        int currentSlotEnd = writer.currentSlotEnd;
        final int anchorIndex = writer.anchorIndex(anchor);
        // The data index where the group after the anchor begins is where the anchor group's own
        // slots end, so the new slot is appended there.
        final int slotIndex = writer.dataIndex(writer.groups, writer.groupIndexToAddress(anchorIndex + 1));
        // The cursor is moved to the target before insertSlots so the gap opens at slotIndex.
        writer.currentSlot = slotIndex;
        writer.currentSlotEnd = slotIndex;
        writer.insertSlots(1, anchorIndex);
        // Saved slot positions at or after the inserted slot shift by one.
        if (currentSlot >= slotIndex) {
            // For example, a saved slot of 7 with slotIndex 5 is restored as 8.
            currentSlot++;
            currentSlotEnd++;
        }

        writer.slots[slotIndex] = value;
        writer.currentSlot = currentSlot;
        writer.currentSlotEnd = currentSlotEnd;
    }
}
