/*
 * Runs the Processing sketch in a real window and polls its public fields and pixels until a
 * condition holds, checking the workbook figures it loads, the circles drawn for the income group
 * picked on the slider, and the scrollbar's locking, clamping and easing. Each test that calls
 * start shares the sketch field, which dispose closes after every test. The scrollbar test builds
 * a sketch without running it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import processing.core.PApplet;

public class finalProj_johara3Test {

	finalProj_johara3 sketch;

	void start() {
		sketch = new finalProj_johara3();
		PApplet.runSketch(new String[] {"finalProj_johara3"}, sketch);
		// Fields are read only after more than three frames, so setup has finished.
		waitFor(() -> sketch.frameCount > 3);
	}

	@After
	public void dispose() {
		if (sketch != null) {
			sketch.dispose();
			if (sketch.frame != null) sketch.frame.dispose();
		}
	}

	static void waitFor(BooleanSupplier condition) {
		// Polls every 20 ms for up to 20 seconds; past that, the assertion fails the test with
		// "timed out".
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	// Holds the mouse down on the slider at x until the thumb has come to rest under it
	void slideTo(int x) {
		waitFor(() -> {
			// The press is set again on each poll, since the running sketch can overwrite its
			// mouse fields between frames.
			sketch.mouseX = x;
			sketch.mouseY = 620;
			sketch.mousePressed = true;
			// The thumb centres on the mouse, so x = 130 puts it at 122; one pixel of slack allows
			// for easing.
			return Math.abs(sketch.hs1.spos - (x - 8)) <= 1;
		});
		sketch.mousePressed = false;
	}

	boolean drawnOver(int x, int y) {
		// Any pixel that differs from the background image has been drawn over.
		return sketch.get(x, y) != sketch.img1.get(x, y);
	}

	@Test
	public void openingShowsTheFiguresOfTheWorkbook() {
		start();
		assertArrayEquals(new String[] {null, "Crime", "Basic services", "Unemployment", "Maintenance", "Drugs", null},
				sketch.probName);
		assertEquals("$0-5k", sketch.income[1]);
		assertEquals("$85-90k", sketch.income[18]);
		assertEquals(90000, sketch.incomeAmounts[18]);
		assertArrayEquals(new int[] {0, 120, 330, 520, 700, 820}, sketch.positX);
		assertArrayEquals(new int[] {0, 130, 340, 130, 350, 120}, sketch.positY);
		// Maintenance for $10-15k
		assertEquals(6, sketch.percentages[4][3]);
	}

	@Test
	public void sliderShowsTheCirclesOfThePickedIncomeGroup() {
		start();
		// Crime's circle at (120,130) reaches (120,70) at 24 % ($10-15k), not at 14 % ($80-85k);
		// Maintenance's at (700,350) reaches (700,310) at 19 % ($80-85k), not at 6 % ($10-15k).
		slideTo(130);
		waitFor(() -> drawnOver(120, 70));
		assertFalse(drawnOver(700, 310));
		slideTo(818);
		waitFor(() -> drawnOver(700, 310));
		assertFalse(drawnOver(120, 70));
	}

	@Test
	public void scrollbarLocksOnlyOverItKeepsTheThumbInTheBarAndEases() {
		sketch = new finalProj_johara3();
		finalProj_johara3.HScrollbar bar = sketch.new HScrollbar(0, 620, 900, 16, 8);

		sketch.mousePressed = true;
		sketch.mouseX = 2000;
		sketch.mouseY = 300;
		bar.update();
		assertFalse(bar.locked);
		// 442 is 900 / 2 - 16 / 2, the centred start; a press off the bar neither locks nor moves
		// it.
		assertEquals(442, bar.spos, 0);

		sketch.mouseX = 880;
		sketch.mouseY = 620;
		bar.update();
		assertTrue(bar.locked);
		// The target is 880 - 8 = 872, and each update covers an eighth of the gap.
		assertEquals(442 + (872 - 442) / 8f, bar.spos, 0.001);

		// Still locked off the bar, and held at its end
		sketch.mouseX = 2000;
		sketch.mouseY = 300;
		bar.update();
		assertTrue(bar.locked);
		// The target is clamped at 900 - 16 = 884.
		assertEquals(884, bar.newspos, 0);
		for (int i = 0; i < 100; i++) bar.update();
		assertTrue(Math.abs(bar.spos - 884) <= 1);
		assertEquals(900, bar.getPos(), 1.1);

		sketch.mousePressed = false;
		bar.update();
		assertFalse(bar.locked);
	}
}
