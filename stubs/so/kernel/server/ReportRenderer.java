/*
 * Stand-in for the host's server: operation 257 of the reference-table report renders a PDF of
 * the rows of the chosen report type's table valid in the period, sorted by code or description,
 * and answers with notification 3025 whose PDF element holds the gzipped file.
 */
package so.kernel.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import so.kernel.core.DataSet;

/**
 * Turns a report request into a PDF. render looks up the table for the PAR.TYP index in TABLES and
 * reads from ReferenceServer the rows valid in the DAT.BEG to DAT.END period. It builds one line
 * of code, description and validity dates per row, sorts the lines by code or by description
 * (SOR.DSC), and draws them through Page onto A4 pages, starting a new page once the cursor falls
 * below the margin. run gzips that PDF into the PDF element of the answer. When DEL.MAL is true,
 * this stub sends no mail: it writes the PDF to a temporary file and says so in MSG.
 */
public final class ReportRenderer {
	public static final int PRINT = 257;
	public static final int NOTIFICATION = 3025;

	/** The table of each report type, by its index in the report-type list (PAR.TYP); null: none. */
	static final String[] TABLES = {
			"UN_CTY_TAB", "UN_CUO_TAB", "UN_CUR_TAB", "UN_DEC_TAB", "UN_LOC_TAB", // 0
			"UN_ACT_TAB", "UN_AGR_CMP", "UN_AGR_TAB", "UN_BNK_TAB", "UN_AGC_TAB", // 5
			null, "UN_ATD_TAB", "UN_ATI_TAB", "UN_ATO_TAB", "UN_BRA_TAB", // 10
			"UN_BUD_TAB", "UN_MUQ_TAB", "UN_CP1_TAB", "UN_CP3_TAB", "UN_CP4_TAB", // 15
			"UN_CP4_CP3", "UN_CPP_TAB", "UN_MOD_TAB", "UN_SHD_TAB", "UN_SHD_CMP", // 20
			"UN_SHD_CAR", "UN_SHD_DEC", "UN_COF_TAB", "UN_COF_WHS", "UN_COF_SHD", // 25
			"UN_CUO_MOT", "UN_CAR_TAB", "UN_CMP_TAB", "UN_PRP_TAB", "UN_WHS_TAB", // 30
			"UN_WHS_CMP", "UN_SHL_TAB", "UN_FRD_TAB", "UN_REG_TAB", "UN_RAT_TAB", // 35
			"UN_PRG_TAB", "UN_PRG_CUO", "UN_TAX_TAB", "UN_GAR_TAB", "UN_CTN_TAB", // 40
			"UN_HOL_TAB", "UN_IND_TAB", "UN_MOT_TAB", "UN_SEA_TAB", "UN_TIR_CTY", // 45
			"UN_TIR_TAB", "UN_TRD_TAB", "UN_TRD_MOT", "UN_NAT_TAB", "UN_MOP_TAB", // 50
			"UN_PKG_TAB", "UN_TOP_TAB", "UN_TR1_TAB", "UN_TR2_TAB", "UN_CAP_TAB", // 55
			"UN_MKT_TAB", "UN_NOT_TAB", "UN_PRF_TAB", "UN_QUO_TAB", "UN_UOM_TAB", // 60
			"UN_RUL_TAB", "UN_TAR_COL", "UN_TAX_LST", "UN_TAX_TAR", "UN_COL_TAB", // 65
			"UN_HS1_TAB", "UN_HS2_TAB", "UN_HS3_TAB", "UN_HS4_TAB", "UN_HS5_TAB", // 70
			"UN_HS6_TAB", "UN_KWD_HS6", "UN_KWD_TAB", "UN_PRF_CTY", "UN_TAR_TAB"}; // 75

	private static final float MARGIN = 50, LINE = 14;
	private static final float[] X = {MARGIN, 150, 400, 475};

	private ReportRenderer() {
	}

	/** Runs the operation on the report document; the answer is the data set of the notification. */
	public static DataSet run(int operation, DataSet report) throws IOException {
		if (operation != PRINT)
			throw new IllegalArgumentException("Unknown operation " + operation);
		byte[] pdf = render(report);
		DataSet answer = new DataSet();
		ByteArrayOutputStream zipped = new ByteArrayOutputStream();
		try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
			out.write(pdf);
		}
		answer.tmp("PDF").tryToSetOriginalContent(zipped.toByteArray());
		if (Boolean.TRUE.equals(report.de("DEL.MAL").getContent())) {
			File dir = new File(System.getProperty("java.io.tmpdir"), "asyref-reports");
			dir.mkdirs();
			File kept = File.createTempFile("report", ".pdf", dir);
			Files.write(kept.toPath(), pdf);
			answer.tmp("MSG").tryToSetOriginalContent("There is no mail server here: the report is not sent by E-Mail, it is kept in " + kept);
		}
		return answer;
	}

	/** The PDF: the title, the period, then code, description, valid from and valid to of each row. */
	static byte[] render(DataSet report) throws IOException {
		SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
		Date from = (Date) report.de("DAT.BEG").getContent();
		Date to = (Date) report.de("DAT.END").getContent();
		Object type = report.de("PAR.TYP").getContent();
		int rank = type instanceof Number ? ((Number) type).intValue() : Integer.parseInt(String.valueOf(type).trim());
		String table = rank >= 0 && rank < TABLES.length ? TABLES[rank] : null;

		List<String[]> lines = new ArrayList<>();
		if (table != null) {
			ReferenceServer server = ReferenceServer.get();
			List<String> columns = server.lookupColumns(table);
			List<String> keys = columns.subList(0, columns.indexOf(ReferenceServer.VALID_FROM));
			// the description: the first other column named *_DSC* or *_NAM*, else the first other one
			String description = null;
			for (String c : columns)
				if (description == null && !keys.contains(c) && !c.startsWith("VALID_") && (c.contains("_DSC") || c.contains("_NAM")))
					description = c;
			for (String c : columns)
				if (description == null && !keys.contains(c) && !c.startsWith("VALID_"))
					description = c;
			for (Map<String, Object> row : server.rowsIn(table, from, to)) {
				StringBuilder code = new StringBuilder();
				for (String k : keys)
					code.append(code.length() == 0 ? "" : " ").append(text(row.get(k), day));
				lines.add(new String[] {code.toString(), description == null ? "" : text(row.get(description), day),
						text(row.get(ReferenceServer.VALID_FROM), day), text(row.get(ReferenceServer.VALID_TO), day)});
			}
		}
		boolean byDescription = Boolean.TRUE.equals(report.de("SOR.DSC").getContent());
		Comparator<String[]> order = Comparator.comparing((String[] l) -> l[byDescription ? 1 : 0], String.CASE_INSENSITIVE_ORDER)
				.thenComparing(l -> l[byDescription ? 0 : 1], String.CASE_INSENSITIVE_ORDER);
		lines.sort(order);

		try (PDDocument pdf = new PDDocument()) {
			PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
			Page page = new Page(pdf);
			page.text(bold, 14, MARGIN, report.de("TLE").getContentString());
			page.y -= 6;
			page.text(font, 10, MARGIN, "Period: " + text(from, day) + " - " + text(to, day));
			page.y -= 6;
			String[] header = {"Code", "Description", "Valid from", "Valid to"};
			for (int c = 0; c < header.length; c++)
				page.cell(bold, X[c], header[c], c + 1 < X.length ? X[c + 1] - X[c] - 6 : 80);
			page.y -= LINE;
			for (String[] l : lines) {
				if (page.y < MARGIN) {
					page.close();
					page = new Page(pdf);
				}
				for (int c = 0; c < l.length; c++)
					page.cell(font, X[c], l[c], c + 1 < X.length ? X[c + 1] - X[c] - 6 : 80);
				page.y -= LINE;
			}
			page.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			pdf.save(out);
			return out.toByteArray();
		}
	}

	private static String text(Object value, SimpleDateFormat day) {
		return value == null ? "" : value instanceof Date ? day.format((Date) value) : value.toString();
	}

	/** One A4 page being written, top down. */
	private static final class Page {
		private final PDPageContentStream stream;
		float y;

		Page(PDDocument pdf) throws IOException {
			PDPage page = new PDPage(PDRectangle.A4);
			pdf.addPage(page);
			stream = new PDPageContentStream(pdf, page);
			y = page.getMediaBox().getHeight() - MARGIN;
		}

		void text(PDType1Font font, float size, float x, String text) throws IOException {
			stream.beginText();
			stream.setFont(font, size);
			stream.newLineAtOffset(x, y);
			stream.showText(encodable(font, text));
			stream.endText();
			y -= size + 4;
		}

		/** A cell of a line, cut to its width. */
		void cell(PDType1Font font, float x, String text, float width) throws IOException {
			String t = encodable(font, text);
			while (!t.isEmpty() && font.getStringWidth(t) / 1000 * 10 > width)
				t = t.substring(0, t.length() - 1);
			stream.beginText();
			stream.setFont(font, 10);
			stream.newLineAtOffset(x, y);
			stream.showText(t);
			stream.endText();
		}

		void close() throws IOException {
			stream.close();
		}

		/** The text with the characters the font cannot show replaced by '?'. */
		private static String encodable(PDType1Font font, String text) {
			StringBuilder b = new StringBuilder();
			for (char c : text.toCharArray()) {
				try {
					font.encode(String.valueOf(c));
					b.append(c);
				} catch (IOException | IllegalArgumentException e) {
					b.append('?');
				}
			}
			return b.toString();
		}
	}
}
