/* Stand-in for the host: reads a font written as Font.decode does ("Arial-BOLD-12"). */
package so.kernel.client.skinParsers;

import java.awt.Font;

public class FontRewriteSkinParser {
	public static Font getKernelFont(String value) {
		return Font.decode(value);
	}
}
