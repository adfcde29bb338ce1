/* Stand-in for the host: a page of a visual document laid out by coordinates (the "elf" pages). */
package so.kernel.client.elf;

import so.kernel.client.KVisualPage;

public class ElfVisualPage extends KVisualPage {
}
