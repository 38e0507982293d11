/*
 * Drives the calculator window through its package-private components: before each test a window
 * is built and shown on the event dispatch thread, and after each it is disposed. Tests set field
 * text, operator and toggles inside onEdt, then check labels, background colours, focus order or
 * the rendered drawing. The calculate helper mimics a user filling the row and pressing "=". The
 * drawing is checked by painting paintPanel into an image and counting pure red pixels near one
 * position.
 */
package BridaVik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import javax.swing.JList;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The main window's jobs, on the window as main builds and shows it (needs a display, e.g. Xvfb).
 */
public class ComplexCalculatorTest {

    /**
     * Written on the event dispatch thread in open, then read from the test thread once
     * invokeAndWait has returned.
     */
    private ComplexCalculator window;

    @Before
    public void open() throws Exception {
        onEdt(() -> {
            window = new ComplexCalculator();
            window.setVisible(true);
        });
    }

    @After
    public void close() throws Exception {
        onEdt(() -> window.dispose());
    }

    /**
     * invokeAndWait returns only after the action has run, so assertions after it see the updated
     * components; an exception in the action comes back wrapped in an InvocationTargetException.
     */
    private static void onEdt(Runnable action) throws Exception {
        SwingUtilities.invokeAndWait(action);
    }

    /** Types the four fields, picks the operator and presses "=". */
    private void calculate(String firstReal, String firstImaginaire, String operator,
            String secondReal, String secondImaginaire) throws Exception {
        // Each setText fires the colouring listener, and doClick runs calculate synchronously
        // inside the same event-thread task.
        onEdt(() -> {
            window.textFirstReal.setText(firstReal);
            window.textFirstImaginaire.setText(firstImaginaire);
            window.comboOperator.setSelectedItem(operator);
            window.textSecondReal.setText(secondReal);
            window.textSecondImaginaire.setText(secondImaginaire);
            window.buttonEquals.doClick();
        });
    }

    /** Red pixels of the drawing around (x, y), where the point of the number is painted. */
    private int redPixelsNear(int x, int y) {
        // The image matches the panel's fixed 124 by 124 size; the loop counts the 7 by 7 square
        // around (x, y), so the result ranges from 0 to 49 and x, y must stay at least 3 pixels
        // inside the image.
        BufferedImage image = new BufferedImage(124, 124, BufferedImage.TYPE_INT_RGB);
        window.paintPanel.paint(image.createGraphics());
        int red = 0;
        for (int i = x - 3; i <= x + 3; i++)
            for (int j = y - 3; j <= y + 3; j++)
                if (image.getRGB(i, j) == Color.RED.getRGB())
                    red++;
        return red;
    }

    @Test
    public void numberEntryTakesFractionsDecimalsAndIntegers() throws Exception {
        // (1/2 + 1.5i)(2 - i) = (1 + 1.5) + (-0.5 + 3)i = 2.5 + 2.5i, which covers a fraction, a
        // decimal comma and a space after the sign.
        calculate("1/2", "1,5", "*", "2", "- 1");
        assertEquals("Eredmény: 2.5 + 2.5i", window.labelResult.getText());
        // 1.5 / -3 = -0.5, written with a decimal point and spaces around the slash.
        calculate("1.5 / -3", "+ 0.00004", "+", "0", "0");
        assertEquals("Eredmény: -0.5", window.labelResult.getText()); // the decimal rounds to 0 at four places
    }

    @Test
    public void signSwitchUsesTheConjugate() throws Exception {
        // One click selects the toggle, so its text becomes "-" and 3 + 4i is read as its
        // conjugate.
        onEdt(() -> window.toggleFirstSign.doClick());
        calculate("3", "4", "+", "0", "0");
        assertEquals("-", window.toggleFirstSign.getText());
        assertEquals("Eredmény: 3 - 4i", window.labelResult.getText());
    }

    @Test
    public void fieldsAreMarkedAndWrongOnesBecomeZero() throws Exception {
        // setText on the event thread fires the marking listener synchronously, so the colour can
        // be checked straight afterwards.
        onEdt(() -> window.textFirstReal.setText("1/2x"));
        assertEquals(Color.RED, window.textFirstReal.getBackground());
        onEdt(() -> window.textFirstReal.setText("- 1 / 2,5"));
        assertEquals(Color.GREEN, window.textFirstReal.getBackground());
        onEdt(() -> window.textFirstReal.setText("5 / 0"));
        assertEquals(Color.RED, window.textFirstReal.getBackground());

        // Both first-operand fields fail to parse, "1/2x" for its trailing character and "" for
        // having no digits, so both become "0" and the sum is 0 + (1 + 1i).
        calculate("1/2x", "", "+", "1", "1");
        assertEquals("0", window.textFirstReal.getText());
        assertEquals("0", window.textFirstImaginaire.getText());
        assertEquals(Color.ORANGE, window.textFirstImaginaire.getBackground());
        assertEquals(Color.GREEN, window.textSecondReal.getBackground());
        assertEquals("Eredmény: 1 + 1i", window.labelResult.getText());
    }

    @Test
    public void operatorsRunTheFourOperations() throws Exception {
        // With 3 + 4i and 1 + 2i, the product is 3 - 8 + (6 + 4)i = -5 + 10i and the quotient is
        // (3 + 4i)(1 - 2i)/5 = (11 - 2i)/5 = 2.2 - 0.4i.
        String[][] cases = {{"+", "4 + 6i"}, {"-", "2 + 2i"}, {"*", "-5 + 10i"}, {"/", "2.2 - 0.4i"}};
        for (String[] c : cases) {
            calculate("3", "4", c[0], "1", "2");
            assertEquals(c[0], "Eredmény: " + c[1], window.labelResult.getText());
        }
    }

    @Test
    public void divisionByZeroIsRefusedAndNothingIsDrawn() throws Exception {
        // "0,00001" rounds to 0 at four places, so the divisor counts as 0 + 0i: the refusal text
        // appears, the angle label is bare and no point is drawn.
        calculate("1", "1", "/", "0", "0,00001");
        assertEquals("A 0+0i értékű komplex számmal történő osztást a program nem végzi el.", window.labelResult.getText());
        assertEquals("Szög:", window.labelDegree.getText());
        assertEquals(0, redPixelsNear(58 + 35, 66 - 35));
    }

    @Test
    public void keysWalkComputeAndSwitchTheOperator() throws Exception {
        // The expected tab order follows the single row of the horizontal layout, leaves out the
        // unfocusable toggles, and wraps from "=" back to the first field.
        FocusTraversalPolicy policy = window.getFocusTraversalPolicy();
        Component[] order = {window.textFirstReal, window.textFirstImaginaire, window.comboOperator,
            window.textSecondReal, window.textSecondImaginaire, window.buttonEquals, window.textFirstReal};
        for (int i = 1; i < order.length; i++)
            assertEquals(order[i], policy.getComponentAfter(window, order[i - 1]));

        onEdt(() -> {
            // The down arrow moves "+" to "-" and a wheel rotation of 1 moves on to "*", neither
            // opening the popup; space then opens it.
            key(window.comboOperator, KeyEvent.VK_DOWN);
            window.comboOperator.dispatchEvent(new MouseWheelEvent(window.comboOperator, MouseWheelEvent.MOUSE_WHEEL,
                    0, 0, 5, 5, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, 1));
        });
        assertEquals("*", window.comboOperator.getSelectedItem());
        onEdt(() -> key(window.comboOperator, KeyEvent.VK_SPACE));
        assertTrue(window.comboOperator.isPopupVisible());

        // Enter in a field triggers the default button and so calculate; the empty imaginary
        // fields become 0, and the still-selected "*" gives 2 * 3 = 6.
        onEdt(() -> {
            window.comboOperator.setPopupVisible(false);
            window.textFirstReal.setText("2");
            window.textSecondReal.setText("3");
            key(window.textSecondReal, KeyEvent.VK_ENTER);
        });
        assertEquals("Eredmény: 6", window.labelResult.getText());
    }

    /**
     * Sends only a KEY_PRESSED event, with no modifiers, straight to the target.
     */
    private static void key(Component target, int code) {
        target.dispatchEvent(new KeyEvent(target, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    @Test
    public void resultIsWrittenAndDrawn() throws Exception {
        // Before any calculation the panel was built with a null result, so no red is expected at
        // the 45-degree position.
        PaintPanel empty = window.paintPanel;
        assertEquals(0, redPixelsNear(58 + 35, 66 - 35));
        calculate("1/2", "1,5", "*", "2", "-1");
        // 2.5 + 2.5i has modulus sqrt(12.5) ≈ 3.5355 and argument pi/4 ≈ 0.7854 radians, i.e. 45
        // degrees.
        assertEquals("Trigonometrikus alak: 2.5 + 2.5i = 3.5355(cos 0.7854 + i sin 0.7854)", window.labelTrigonometric.getText());
        assertEquals("Szög: 45°", window.labelDegree.getText());
        assertNotSame(empty, window.paintPanel);
        assertTrue(redPixelsNear(58 + 35, 66 - 35) > 0); // the point at 45 degrees on the circle
    }

    @Test
    public void helpMenuOpensTheAboutDialog() throws Exception {
        // The click is queued with invokeLater rather than run through invokeAndWait, so the test
        // thread does not wait for the click handler to return. The test then polls
        // Window.getWindows every 50 ms, up to 100 times, for a showing ProgramAbout.
        SwingUtilities.invokeLater(() -> window.menuItemAbout.doClick());
        ProgramAbout about = null;
        for (int i = 0; i < 100 && about == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
                if (w instanceof ProgramAbout && w.isShowing())
                    about = (ProgramAbout) w;
        }
        JList<?> list = find(about, JList.class);
        JTextPane text = find(about, JTextPane.class);
        // Selecting the second list entry changes the text pane, whose document is expected to
        // contain "tizedesvesszővel".
        onEdt(() -> list.setSelectedIndex(1));
        String shown = text.getDocument().getText(0, text.getDocument().getLength());
        assertTrue(shown, shown.contains("tizedesvesszővel"));
        onEdt(about::dispose);
    }

    /**
     * Searches the component tree depth-first and returns the first component of the requested
     * type in child order, or null when none exists.
     */
    private static <T> T find(Container root, Class<T> type) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c))
                return type.cast(c);
            if (c instanceof Container && find((Container) c, type) != null)
                return find((Container) c, type);
        }
        return null;
    }
}
