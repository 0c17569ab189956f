/*
 * Builds a string of uppercase initials from text. Each character is uppercased and encoded as
 * GBK, and each resulting byte or byte pair is mapped to one output char. Two-byte codes fall into
 * ranges that each give a letter, and single bytes pass through when they can be part of a Java
 * identifier. Anything else becomes '#'. Null or empty input returns null, as does any exception
 * thrown outside the per-character block.
 */
package unnamed;

public class PinyinInitials {
    
    // Maps each character to the initial letter of its GBK pinyin; stops before index i (-1 converts all).
    public static String toInitials(int i, String str) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (str == null || str.isEmpty() || str.length() <= 0) {
                return null;
            }
            char[] charArray = str.toCharArray();
            
            String str2 = null;
            // With i = 2 on a five-character string, only indices 0 and 1 are converted. Any i
            // outside 0 to length-1 converts everything.
            for (int length = 0; length < charArray.length && (i == -1 || i != length); length++) {
                str2 = String.valueOf(charArray[length]);
                String str3 = null;
                try {
                    String toUpperCase = str2.toUpperCase();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    // Encoding a character gives one or two bytes, so the inner loop walks them by
                    // hand. Characters GBK cannot encode become the replacement byte '?', which is
                    // later written as '#'.
                    byte[] toUpperCase2 = toUpperCase.getBytes("GBK");
                    int i2 = 0;
                    while (i2 < toUpperCase2.length) {
                        char c = '#';
                        // An unsigned byte above 128 starts a two-byte code, and the next byte is
                        // consumed as its second half.
                        if ((toUpperCase2[i2] & 0xff) > 128) {
                            i2++;
                            // Bytes 0xB0 and 0xA1 give 176*256+161 = 45217, the low end of the 'A'
                            // range.
                            char c2 = (char) (((toUpperCase2[i2 - 1] & 0xff) << 8) + (toUpperCase2[i2] & 0xff));
                            // The ranges are checked in order. Codes between or outside them keep
                            // the default '#', and I, U and V have no range at all.
                            if (c2 >= 45217 && c2 <= 45252) {
                                c = 'A';
                            } else if (c2 >= 45253 && c2 <= 45760) {
                                c = 'B';
                            } else if (c2 >= 45761 && c2 <= 46317) {
                                c = 'C';
                            } else if (c2 >= 46318 && c2 <= 46825) {
                                c = 'D';
                            } else if (c2 >= 46826 && c2 <= 47009) {
                                c = 'E';
                            } else if (c2 >= 47010 && c2 <= 47296) {
                                c = 'F';
                            } else if (c2 >= 47297 && c2 <= 47613) {
                                c = 'G';
                            } else if (c2 >= 47614 && c2 <= 48118) {
                                c = 'H';
                            } else if (c2 >= 48119 && c2 <= 49061) {
                                c = 'J';
                            } else if (c2 >= 49062 && c2 <= 49323) {
                                c = 'K';
                            } else if (c2 >= 49324 && c2 <= 49895) {
                                c = 'L';
                            } else if (c2 >= 49896 && c2 <= 50370) {
                                c = 'M';
                            } else if (c2 >= 50371 && c2 <= 50613) {
                                c = 'N';
                            } else if (c2 >= 50614 && c2 <= 50621) {
                                c = 'O';
                            } else if (c2 >= 50622 && c2 <= 50905) {
                                c = 'P';
                            } else if (c2 >= 50906 && c2 <= 51386) {
                                c = 'Q';
                            } else if (c2 >= 51387 && c2 <= 51445) {
                                c = 'R';
                            } else if (c2 >= 51446 && c2 <= 52217) {
                                c = 'S';
                            } else if (c2 >= 52218 && c2 <= 52697) {
                                c = 'T';
                            } else if (c2 >= 52698 && c2 <= 52979) {
                                c = 'W';
                            } else if (c2 >= 52980 && c2 <= 53688) {
                                c = 'X';
                            } else if (c2 >= 53689 && c2 <= 54480) {
                                c = 'Y';
                            } else if (c2 >= 54481 && c2 <= 55289) {
                                c = 'Z';
                            }
                            stringBuilder2.append(c);
                        } else {
                            // Lowercase letters arrive here already uppercased. Letters, digits
                            // and underscore pass through, while a space or a hyphen becomes '#'.
                            char c3 = (char) toUpperCase2[i2];
                            if (Character.isJavaIdentifierPart(c3)) {
                                c = c3;
                            }
                            stringBuilder2.append(c);
                        }
                        i2++;
                    }
                    str3 = stringBuilder2.toString();
                } catch (Exception unused) {
                }
                stringBuilder.append(str3);
            }
            return stringBuilder.toString();
        } catch (Exception unused2) {
            return null;
        }
    }
}
