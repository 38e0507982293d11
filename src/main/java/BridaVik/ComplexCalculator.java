/*
 * Runs a complex-number calculator window: four text fields hold the real and imaginary parts of
 * two operands, and a document listener colours each field as it is typed. Pressing "=" or Enter
 * calls calculate. It reads both operands through read and readNumber, where invalid fields are
 * reset to 0, and applies the operator chosen in the combo box. It then writes the algebraic,
 * trigonometric and angle forms into three labels and swaps a freshly built PaintPanel into the
 * layout. The components are package-private fields created in initComponents, which must run
 * before the constructor sets the default button.
 */
package BridaVik;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A komplex szamologep foablaka: beolvassa a ket szamot, elvegzi a muveletet, kiirja es abrazolja az eredmenyt
 */
public class ComplexCalculator extends JFrame {

    /**
     * Elojeles egesz vagy tizedes szam (tizedesponttal vagy -vesszovel), az elojel utan egy szokoz megengedett
     */
    private static final String NUMBER = "([+-]? ?\\d+(?:[.,]\\d+)?)";
    /**
     * A mezok formatuma: szam, vagy ket szam "/" jellel elvalasztva, nem nulla nevezovel
     */
    private static final Pattern FORMAT = Pattern.compile(NUMBER + "(?: ?/ ?(?![+-]? ?0+(?:[.,]0+)?$)" + NUMBER + ")?");

    // Variables declaration - do not modify
    JButton buttonEquals;
    JComboBox<String> comboOperator;
    JLabel labelDegree;
    JLabel labelFirstI;
    JLabel labelResult;
    JLabel labelSecondI;
    JLabel labelTrigonometric;
    JMenuBar menuBar;
    JMenu menuHelp;
    JMenuItem menuItemAbout;
    /**
     * Holds the drawing currently placed in the layout; calculate replaces both the layout entry
     * and this field, and the next replacement finds the old component through this reference, so
     * the two must stay in step.
     */
    PaintPanel paintPanel;
    JTextField textFirstImaginaire;
    JTextField textFirstReal;
    JTextField textSecondImaginaire;
    JTextField textSecondReal;
    JToggleButton toggleFirstSign;
    JToggleButton toggleSecondSign;
    // End of variables declaration

    /**
     * Az ablak peldanyositasa
     */
    public ComplexCalculator() {
        initComponents();
        setIconImage(new ImageIcon(this.getClass().getResource("/BridaVik/icon.png")).getImage()); //Ikon importalasa az eroforrasokbol
        // Must follow initComponents, because buttonEquals is only created there and would still
        // be null before it.
        getRootPane().setDefaultButton(buttonEquals); //Enter leutesere az ablak barhol azonnal szamol
    }

    /**
     * A beirt szoveget a neki megfelelo konstruktorral racionalis szamma alakitja
     * @param text A mezo tartalma
     * @return A szam, vagy null, ha a szoveg nem felel meg a formatumnak
     */
    static RationalNumber parse(String text) {
        // matches() demands that the whole text fit FORMAT, so a trailing character as in "1/2x"
        // or an empty field gives null. A zero denominator as in "5 / 0" fails the negative
        // lookahead, the optional fraction part cannot match, and the leftover " / 0" rejects the
        // whole text.
        Matcher matcher = FORMAT.matcher(text);
        if (!matcher.matches())
            return null;
        // Group 1 is always set after a match; the space allowed after a sign is removed and a
        // decimal comma becomes a point, e.g. "- 1,5" becomes "-1.5", which the Java number
        // parsers accept.
        String reckoner = matcher.group(1).replace(" ", "").replace(',', '.');     //Szamlalo szokoz nelkul, tizedesponttal
        // Group 2 is null when the text has no "/" part.
        String denominator = matcher.group(2) == null ? null : matcher.group(2).replace(" ", "").replace(',', '.'); //Nevezo, ha tort
        try {
            if (denominator == null) {
                // A point selects the double constructor; otherwise Long.parseLong keeps the
                // integer exact as a long.
                if (reckoner.contains("."))
                    return new RationalNumber(Double.parseDouble(reckoner));  //Tizedes szam
                return new RationalNumber(Long.parseLong(reckoner));          //Egesz szam
            }
            // If either side has a decimal point, both go through the double constructor, e.g. "-
            // 1 / 2,5" becomes (-1.0, 2.5); only two integers use the long pair constructor.
            if (reckoner.contains(".") || denominator.contains("."))
                return new RationalNumber(Double.parseDouble(reckoner), Double.parseDouble(denominator)); //Tizedes tort
            return new RationalNumber(Long.parseLong(reckoner), Long.parseLong(denominator));           //Egesz / egesz tort
        } catch (NumberFormatException e) {
            // Reached when an integer has more digits than a long holds, e.g. twenty nines; the
            // field is then treated like malformed text.
            return null;    //Tul nagy egesz szam
        }
    }

    /**
     * Gepeles kozben a mezot zoldre szinezi, ha megfelel a formatumnak, kulonben pirosra
     * @param field A figyelt mezo
     */
    private void addMarking(final JTextField field) {
        // Insert and remove events are routed to the same handler, so every edit is rechecked,
        // including edits made by code such as read's reset to "0".
        field.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent evt) { changedUpdate(evt); }
            public void removeUpdate(DocumentEvent evt) { changedUpdate(evt); }
            public void changedUpdate(DocumentEvent evt) {
                // Empty text fails parse, so an emptied field turns red.
                field.setBackground(parse(field.getText()) == null ? Color.RED : Color.GREEN);
            }
        });
    }

    /**
     * Mezo beolvasasa szamolashoz: az ures es a hibas mezo nullaval toltodik fel es sarga lesz
     * @param field A mezo
     * @return A mezo erteke
     */
    private RationalNumber read(JTextField field) {
        RationalNumber num = parse(field.getText());
        if (num == null) {
            // Setting the text fires the marking listener, which paints the field green because
            // "0" parses; the orange colour must therefore be set after this line or it would be
            // overwritten.
            field.setText("0");
            field.setBackground(Color.ORANGE); //Automatikus javitas jelolese
            // The zero value is built directly instead of parsing the new text again.
            num = new RationalNumber(0);
        }
        return num;
    }

    /**
     * Komplex szam beolvasasa; "-" allasu kapcsolonal a konjugaltja
     * @param real Valos resz mezoje
     * @param imaginaire Kepzetes resz mezoje
     * @param sign A kepzetes resz elojelkapcsoloja
     * @return A komplex szam
     */
    private ComplexNumber readNumber(JTextField real, JTextField imaginaire, JToggleButton sign) {
        // Both parts are read before the sign is applied, so an invalid real or imaginary field is
        // reset to 0 even when the other one is valid.
        ComplexNumber num = new ComplexNumber(read(real), read(imaginaire));
        // The conjugate negates the imaginary part, so with the toggle on "-" and real field "3",
        // the imaginary field "4" yields 3 - 4i and a typed "-4" yields 3 + 4i.
        return sign.isSelected() ? num.getConjugated() : num;
    }

    /**
     * A muvelet elvegzese, az eredmeny kiirasa es abrazolasa
     */
    private void calculate() {
        // Each read may rewrite its fields, so after a press every field holds a parseable value.
        ComplexNumber first = readNumber(textFirstReal, textFirstImaginaire, toggleFirstSign);
        ComplexNumber second = readNumber(textSecondReal, textSecondImaginaire, toggleSecondSign);
        ComplexNumber result = null;
        // Indexes follow the model order "+", "-", "*", "/" set in initComponents; reordering that
        // array changes which operation runs.
        switch (comboOperator.getSelectedIndex()) {
            case 0: result = first.add(second); break;
            case 1: result = first.subtract(second); break;
            case 2: result = first.multiplicate(second); break;
            // Covers index 3, division.
            default:
                // Division is skipped only when both checks report zero; result then stays null,
                // which selects the refusal text below.
                if (!second.isZero() || !second.getImaginaire().isZero()) //0+0i-vel nem osztunk
                    result = first.divide(second);
        }
        if (result == null) {
            labelResult.setText("A 0+0i értékű komplex számmal történő osztást a program nem végzi el.");
            labelTrigonometric.setText("Trigonometrikus alak:");
            labelDegree.setText("Szög:");
        } else {
            labelResult.setText("Eredmény: " + result);
            labelTrigonometric.setText("Trigonometrikus alak: " + result.getTrigonometricString());
            labelDegree.setText("Szög: " + result.getArgAsDeg() + "°");
        }
        // A null result gives a panel without a point, the same state as after startup.
        PaintPanel panel = new PaintPanel(result);
        ((GroupLayout) getContentPane().getLayout()).replace(paintPanel, panel); //Az uj abra az elozo helyere kerul
        // The field is updated right after replace, so the next calculation replaces this panel
        // rather than the one already removed.
        paintPanel = panel;
        // revalidate lays out the swapped-in component and repaint redraws the area so the new
        // drawing appears.
        getContentPane().revalidate();
        getContentPane().repaint();
    }

    /**
     * Ablak szerkesztese, GUI elrendezese
     */
    private void initComponents() {

        // Every component is created before any listener or layout refers to it; paintPanel starts
        // with a null result, so the first drawing has no point.
        textFirstReal = new JTextField();
        toggleFirstSign = new JToggleButton();
        textFirstImaginaire = new JTextField();
        labelFirstI = new JLabel();
        comboOperator = new JComboBox<>();
        textSecondReal = new JTextField();
        toggleSecondSign = new JToggleButton();
        textSecondImaginaire = new JTextField();
        labelSecondI = new JLabel();
        buttonEquals = new JButton();
        labelResult = new JLabel();
        labelTrigonometric = new JLabel();
        labelDegree = new JLabel();
        paintPanel = new PaintPanel(null);
        menuBar = new JMenuBar();
        menuHelp = new JMenu();
        menuItemAbout = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Komplex számológép");

        // One listener serves both toggles and takes the toggle from the event source; a selected
        // toggle shows "-", an unselected one "+".
        ActionListener signSwitch = new ActionListener() { //A kepzetes resz elojelet valto kapcsolo
            public void actionPerformed(ActionEvent evt) {
                JToggleButton sign = (JToggleButton) evt.getSource();
                sign.setText(sign.isSelected() ? "-" : "+");
            }
        };
        // Toggles start unselected with "+", matching readNumber's non-conjugated case.
        toggleFirstSign.setText("+");
        toggleFirstSign.setFocusable(false); //Kimarad a tabulator sorrendbol
        toggleFirstSign.addActionListener(signSwitch);
        toggleSecondSign.setText("+");
        toggleSecondSign.setFocusable(false);
        toggleSecondSign.addActionListener(signSwitch);

        addMarking(textFirstReal);
        addMarking(textFirstImaginaire);
        addMarking(textSecondReal);
        addMarking(textSecondImaginaire);

        labelFirstI.setText("i");
        labelSecondI.setText("i");

        // The order of this array fixes the indexes calculate switches on.
        comboOperator.setModel(new DefaultComboBoxModel<>(new String[] { "+", "-", "*", "/" }));
        comboOperator.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("DOWN"), "selectNext2"); //A nyilak a lista lenyitasa nelkul valtanak
        comboOperator.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("UP"), "selectPrevious2");
        comboOperator.addMouseWheelListener(new MouseWheelListener() { //Gorgetes a muveletek kozott valt
            public void mouseWheelMoved(MouseWheelEvent evt) {
                // A positive rotation (wheel toward the user) moves to the next operator, a
                // negative one to the previous. The sum is clamped to 0..itemCount-1, so from "/"
                // at index 3 a further step down gives 4, which stays at 3.
                int index = comboOperator.getSelectedIndex() + evt.getWheelRotation();
                comboOperator.setSelectedIndex(Math.max(0, Math.min(comboOperator.getItemCount() - 1, index)));
            }
        });

        buttonEquals.setText("=");
        // Reached both by mouse clicks and, through the root pane's default button, by Enter.
        buttonEquals.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                calculate();
            }
        });

        labelResult.setText("Eredmény:");
        labelTrigonometric.setText("Trigonometrikus alak:");
        labelDegree.setText("Szög:");

        menuHelp.setText("Súgó");
        menuItemAbout.setText("A programról");
        menuItemAbout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The dialog gets this window as its owner.
                new ProgramAbout(ComplexCalculator.this, true).setVisible(true); //Sugo dialogus megnyitasa
            }
        });
        menuHelp.add(menuItemAbout);
        menuBar.add(menuHelp);
        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // One row in reading order, so the default focus policy tabs through it from left to right. The
        // result labels may shrink, so a long result never pushes the drawing out of the window.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(textFirstReal, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(toggleFirstSign)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textFirstImaginaire, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelFirstI)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(comboOperator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(textSecondReal, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(toggleSecondSign)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(textSecondImaginaire, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(labelSecondI)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(buttonEquals))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(labelResult, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(labelTrigonometric, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(labelDegree, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(paintPanel, 124, 124, 124)))
                .addContainerGap())
        );
        // Vertically, the input row aligns on the text baseline and the three labels stack beside
        // the drawing. The drawing is fixed at 124 pixels here as well as horizontally.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(textFirstReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toggleFirstSign)
                    .addComponent(textFirstImaginaire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelFirstI)
                    .addComponent(comboOperator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(textSecondReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(toggleSecondSign)
                    .addComponent(textSecondImaginaire, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(labelSecondI)
                    .addComponent(buttonEquals))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(labelResult)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(labelTrigonometric)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(labelDegree))
                    .addComponent(paintPanel, 124, 124, 124))
                .addContainerGap())
        );

        // pack sizes the window from the layout's preferred sizes; it must precede
        // setLocationRelativeTo(null), which centres the window using that size.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * A program inditasa
     * @param args Parancssori argumentumok (nem hasznalt)
     */
    public static void main(String[] args) {
        // The window is built and shown on the event dispatch thread, as Swing components expect.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ComplexCalculator().setVisible(true);
            }
        });
    }
}
