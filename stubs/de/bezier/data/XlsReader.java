/*
 * Stand-in for the XlsReader class of the contributed Processing library de.bezier.data, which no
 * registry serves. It holds only the members that the sketch calls and hands the reading of the
 * .xls file on to Apache POI (HSSF).
 */
package de.bezier.data;

import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;

import processing.core.PApplet;

public class XlsReader {

	Sheet sheet;
	DataFormatter formatter = new DataFormatter();

	// Opens the file the way the sketch finds its other files and reads its first sheet
	public XlsReader(PApplet parent, String file) {
		try (InputStream input = parent.createInput(file)) {
			sheet = new HSSFWorkbook(input).getSheetAt(0);
		} catch (IOException e) {
			throw new RuntimeException("XlsReader: could not read " + file, e);
		}
	}

	public int getInt(int row, int column) {
		return (int) sheet.getRow(row).getCell(column).getNumericCellValue();
	}

	public String getString(int row, int column) {
		return formatter.formatCellValue(sheet.getRow(row).getCell(column));
	}
}
