/*
 * Builds six theme token pairs once, when the class loads, and shares them as constants.
 */
package unnamed;

public final class ThemeTokens
implements TokenSet {
    public static final ThemeTokens INSTANCE;
    public static final TokenPair tokenOne;
    public static final TokenPair tokenTwo;
    public static final TokenPair tokenThree;
    public static final TokenPair tokenFour;
    public static final TokenPair tokenFive;
    public static final TokenPair tokenSix;

    static {
        INSTANCE = new ThemeTokens();
        PaletteTokens.COMPANION.getClass();
        tokenOne = TokenBuilder.pairOf(PaletteTokens.tokenOneFrom, PaletteTokens.tokenOneTo, null, 4);
        tokenTwo = TokenBuilder.pairOf(PaletteTokens.tokenTwoFrom, PaletteTokens.tokenTwoTo, null, 4);
        tokenThree = TokenBuilder.pairOf(PaletteTokens.tokenThreeFrom, PaletteTokens.tokenThreeTo, null, 4);
        tokenFour = TokenBuilder.pairOf(PaletteTokens.tokenFourFrom, PaletteTokens.tokenFourTo, null, 4);
        tokenFive = TokenBuilder.pairOf(PaletteTokens.tokenFiveFrom, PaletteTokens.tokenFiveTo, null, 4);
        tokenSix = TokenBuilder.pairOf(PaletteTokens.tokenSixFrom, PaletteTokens.tokenSixTo, null, 4);
    }

    private ThemeTokens() {
    }
}
