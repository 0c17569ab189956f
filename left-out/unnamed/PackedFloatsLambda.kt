package unnamed

internal suspend fun packedFloatsLambda(
    target: OffsetOwner,
    x: Float,
    y: Float
) {
    val d = target.dispatcher
    val unit: Bits = Durations.defaultBits
    // x goes in the high 32 bits, y in the low 32 bits
    val packed: Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    scrollBy(d, packed)
}
