/*
 * Captures what a program prints to System.out by swapping in a UTF-8 buffer for the run.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/** Test helper: what a program prints while it runs. */
public class Printed {

	public static String by(Runnable program) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			program.run();
		} finally {
			// Restored even when the program throws.
			System.setOut(out);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}
}
