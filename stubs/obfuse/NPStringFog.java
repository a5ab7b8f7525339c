// Stand-in for the string obfuscator's runtime, which can't be had here. It decodes
// nothing: decode hands its argument back as it is, so the hidden strings stay hidden.
package obfuse;

public class NPStringFog {
    public static String decode(String str) {
        return str;
    }
}
