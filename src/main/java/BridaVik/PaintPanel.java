package BridaVik;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

/**
 * Draws a complex number on the complex plane.
 */
class PaintPanel extends JPanel {

    private ComplexNumber result = null;

    /**
     * @param num the number to draw, may be null
     */
    public PaintPanel(ComplexNumber num) {
        result = num;
    }

    /**
     * Paints the axes and, if there is a number, its position.
     *
     * @param g
     */
    public @Override
    void paint(Graphics g) {
        // All coordinates below are fixed for a 124 x 124 panel with the origin at (58, 66).
        setSize(124, 124);

        Graphics2D g2 = (Graphics2D) g;
        Font font = new Font("Tahoma", Font.PLAIN, 11);

        g2.setFont(font);

        paintAlways(g2);

        if (result != null) {
            // Zero is drawn separately because its length is 0, and log10(0) in paintNotZero would
            // be negative infinity.
            if (result.isZero() && result.getImaginaire().isZero()) {
                paintZero(g2);
            } else {
                paintNotZero(g2);
            }
        }
    }

    /**
     * Paints the axes with their arrows and labels.
     *
     * @param g2
     */
    private void paintAlways(Graphics2D g2) {
        Line2D reAxis = new Line2D.Double();
        reAxis.setLine(0, 66, 124, 66); // Re axis
        g2.draw(reAxis);

        Line2D imAxis = new Line2D.Double();
        imAxis.setLine(58, 0, 58, 124); // Im axis
        g2.draw(imAxis);

        // the arrows
        Line2D arrow = new Line2D.Double();
        arrow.setLine(123, 66, 119, 63); // upper arrow of Re
        g2.draw(arrow);
        arrow.setLine(123, 66, 119, 69); // lower
        g2.draw(arrow);
        arrow.setLine(58, 1, 55, 6); // left arrow of Im
        g2.draw(arrow);
        arrow.setLine(58, 1, 61, 6); // right
        g2.draw(arrow);

        g2.drawString("Im", 43, 12);
        g2.drawString("Re", 112, 78);
    }

    /**
     * Paints the point at the origin.
     *
     * @param g2
     */
    private void paintZero(Graphics2D g2) {
        Ellipse2D point = new Ellipse2D.Double(56d, 64d, 4d, 4d);
        paintPoint(g2, point);
    }

    /**
     * Paints the circle, the angle, the R value and the point of a non-zero number.
     *
     * @param g2
     */
    private void paintNotZero(Graphics2D g2) {
        // The circle representing the R lenght
        Ellipse2D circle = new Ellipse2D.Double(8d, 16d, 100d, 100d);

        // Save stroke from g2d
        Stroke stroke = g2.getStroke();

        // Change the stroke to dotted line
        g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, new float[]{3}, 0));
        // The circle frame 8,16,100,100 is centred on the origin with radius 50, matching the
        // point scale below.
        g2.draw(circle);

        // Restore the stroke
        g2.setStroke(stroke);

        Arc2D.Float angle = new Arc2D.Float(Arc2D.OPEN);

        // This frame is centred on the origin with radius 20. Arc2D angles run counterclockwise
        // from the positive Re axis, like the argument.
        angle.setFrame(38, 46, 40, 40);
        angle.setAngleStart(0);
        angle.setAngleExtent(result.getArgAsDeg());

        g2.draw(angle);

        // The R lenght visualisation
        Line2D rLine = new Line2D.Double();
        rLine.setLine(108, 20, 108, 66);
        g2.draw(rLine);

        // The R value
        if (result.getR() > 9999) {
            g2.drawString(">9999", 90, 18);
        } else {
            // Keeps about four significant digits, e.g. R = 12.3 gives 2 decimals ("12.30"). For R
            // < 1, log10 is negative and the cast truncates toward zero, so 3 decimals are shown.
            int decimals = Math.max(3 - (int) Math.log10(result.getR()), 0);
            g2.drawString(String.format("%." + decimals + "f", result.getR()), 90, 18);
        }

        // Multiplying the model by 50, we have the scale we want to work with
        double a = 50d * Math.cos(result.getArgAsRad());
        // The point always sits on the radius-50 circle, whatever R is. b is subtracted from y
        // because screen y grows downward.
        double b = 50d * Math.sin(result.getArgAsRad());

        System.out.println("Point coords: a=" + a + "; b=" + b);
        Ellipse2D point = new Ellipse2D.Double(56d + a, 64d - b, 4d, 4d);
        paintPoint(g2, point);

        Line2D origoToPoint = new Line2D.Double();
        origoToPoint.setLine(58, 66, 58 + a, 66 - b);
        g2.draw(origoToPoint);
    }

    /**
     * Paints a red point with a black outline.
     *
     * @param g2
     * @param point
     */
    private void paintPoint(Graphics2D g2, Ellipse2D point) {
        g2.setColor(Color.RED);
        g2.fill(point);

        // Resets to black so the line drawn after the point is not red.
        g2.setColor(Color.black);
        g2.draw(point);
    }
}
