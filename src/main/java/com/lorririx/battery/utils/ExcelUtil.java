/*
 * The workbook is kept as plain text, and every change rewrites the whole file. initExcel must run
 * first, because writeObjListToExcel reads the file back and splices new rows in just before the
 * last TAIL. Every cell is written as a String cell with &, < and > escaped. I/O errors are
 * printed and never thrown to the caller.
 */
package com.lorririx.battery.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Writes a one-sheet workbook in Excel's XML Spreadsheet 2003 format, which Excel and LibreOffice
 * open as cells. initExcel starts the file with its title row; writeObjListToExcel adds rows
 * before the end of the table.
 */
public class ExcelUtil {
    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<?mso-application progid=\"Excel.Sheet\"?>\n"
            + "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\""
            + " xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n"
            + "<Worksheet ss:Name=\"Sheet1\">\n<Table>\n";
    private static final String TAIL = "</Table>\n</Worksheet>\n</Workbook>\n";

    /**
     * Overwrites any existing file. With no titles, the first row is an empty Row element.
     */
    public static void initExcel(String fileName, String... title) {
        write(fileName, HEAD + row(title) + TAIL);
    }

    /**
     * Each element of objList is one row: a List of its cells.
     */
    public static void writeObjListToExcel(List<?> objList, String fileName, Context c) {
        try {
            // The whole file is read into memory, because the new rows go in the middle and the
            // file is written out again in full.
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = new FileInputStream(fileName)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream. The > 0 test also stops on a zero-length read.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    read.write(buffer, 0, n);
                }
            }
            String sheet = new String(read.toByteArray(), StandardCharsets.UTF_8);
            StringBuilder rows = new StringBuilder();
            for (Object row : objList) {
                // Each element must be a List; any other type throws ClassCastException, which is
                // not caught here.
                rows.append(row(((List<?>) row).toArray()));
            }
            // Example: with rows A and B already written, the new rows land after B and before the
            // closing Table tag.
            int end = sheet.lastIndexOf(TAIL);
            write(fileName, sheet.substring(0, end) + rows + TAIL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String row(Object[] cells) {
        StringBuilder row = new StringBuilder("<Row>");
        for (Object cell : cells) {
            // String.valueOf writes a null cell as "null". Quotes are left as they are, since the
            // text is element content.
            String text = String.valueOf(cell).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            row.append("<Cell><Data ss:Type=\"String\">").append(text).append("</Data></Cell>");
        }
        return row.append("</Row>\n").toString();
    }

    private static void write(String fileName, String text) {
        // FileOutputStream truncates the file, so text must hold the complete workbook.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
