/* Stand-in for the host: hands out the fields of an elf page. */
package so.kernel.client.elf;

public class ElfFieldPool {
	public ElfField getElfField() {
		return new ElfField();
	}

	/** A field for text. */
	public ElfField getKTextField() {
		return new ElfField();
	}
}
