/*
 * Shows a help dialog with a list of topic titles on the left and an HTML text pane on the right
 * that displays the description of the chosen title. The constructor builds the widgets, registers
 * a selection listener, fills the title-to-description map and then selects the first title. That
 * order matters: the listener reads the map, so the map must exist before any selection happens.
 * Selecting index 0 fires the listener, so the first topic is already shown when the dialog opens.
 */
package BridaVik;

import java.awt.Font;
import java.awt.Frame;
import java.util.HashMap;

import javax.swing.AbstractListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * A Program beallitasait, ill. szabalyait felsoro dialogus ablak
 */
public class ProgramAbout extends JDialog {

    /**
     * Maps each list title to its HTML description. It is null until buildRules runs, so the
     * selection listener must not fire before then.
     */
    private HashMap<String, String> aboutProgram; //A programleiras tarolasara
    /**
     * Entries are positional. Entry i describes the title at index i of the list model in
     * initComponents, and both hold eight items. Reordering one array without the other attaches
     * descriptions to the wrong titles.
     */
    private final String[] ABOUTDESCRIPTION = {
        "<html><b>KOMPLEX SZÁMOLÓGÉP</b><br><br>Program a komplex számokkal végezhető alapműveletekre.</html>",
        "<html><b>Számformátum</b><br><br>A program mind a négy beviteli mezője racionális vagy tizedes törtként megadott számokat fogad el.<br>"
        + "Beírható a nulla, előjeles egész számok, előjeles tizedes számok tizedesponttal vagy tizedesvesszővel, illetve előjeles tört számok (\"/\" jellel), "
        + "ahol mind a számlálóban, mind pedig a nevezőben engedélyezettek előjeles egész vagy tizedes számok."
        + " A tagolás miatt engedélyezett egy-egy szóköz használata is.</html>",
        "<html><b>Komplex számok</b><br><br>Külön-külön megadható a komplex számok valós és képzetes része, a képzetes rész előjele váltható "
        + "a +/- kapcsológomb segítségével (konjugálás). Az <b>a+bi</b> alak a valós illetve képzetes mező kitöltéséval lehetséges, "
        + "a képzetes részben az \"i\" tagot nem kell megadni. A valós részt nullának megadva tisztán képzetes, a képzetes részt nullának "
        + "megadva pedig valós (racionális) szám jön létre.</html>",
        "<html><b>Számkezelés</b><br><br>A program a komplex számok valós és képzetes részét egyaránt egész / egész racionális"
        + " törtként tárolja, azaz a műveletek során nem történik kerekítés miatti információvesztés. Ez aló"
        + "l a kezdetben megadott tizedes számok (double) kivételek, azt a számológép az elején négy tizedesjegyre kerekíti, "
        + "majd racionális számot hoz létre belőle.<br>A műveletek során a tört számon folyamatos egyszerűsítési művelet történik "
        + "az Euklideszi algoritmus segítségével.</html>",
        "<html><b>Automatikus javítás</b><br><br>Ha a bevitt számok nem felelnek meg a <b>Számformátum</b> pontnál felsorolt formai kitételeknek, "
        + "a program ezt <font color = \"red\">piros</font> színnel jelöli, míg a megfelelőket <font color = \"green\">zöld</font> "
        + "színnel. Ha a felhasználó művelet elvégzését kéri, a nem megfelelő formátumú és üres mezők nullával töltődnek fel, "
        + "ezeket a program <font color = \"orange\">sárga</font> színnel jelöli.</html>",
        "<html><b>Műveletek</b><br><br>Elvégezhetők a komplex számok közötti alapműveletek:<br>"
        + "<ul><li>Összeadás</li><li>Kivonás</li><li>Szorzás</li><li>Osztás</li></ul>"
        + "A 0+0i értékű komplex számmal történő osztást a program nem végzi el.</html>",
        "<html><b>Billentyűparancsok</b><br><br>Számok beírásánál a <b>tabulátor</b> a következő mezőkön halad végig:<br><ul>"
        + "<li>Első szám valós</li>"
        + "<li>Első szám képzetes</li>"
        + "<li>Műveleti operátor</li>"
        + "<li>Második szám valós</li>"
        + "<li>Második szám képzetes</li>"
        + "<li>Egyenlőség jel (végrehajtás)</li></ul>"
        + "<b>Enter</b> leütésénél a program azonnal számol.<br>A műveleti jelen állva a <b>szóköz</b> "
        + "billentyű lenyitja/visszacsukja a legördülő listát, a <b>nyilak</b> pedig váltanak a + - * / "
        + "műveletek között. A váltás funkcionál az egér görgőjének használatakor is.</html>",
        "<html><b>Ábrázolás</b><br><br>A végrehajtó (\"=\") billentyű lenyomásakor a program - az eredmény kiíráson túl - grafikusan is ábrázolja "
        + "a kapott komplex számot, egész pontosan annak trigonometrikus alakját, derékszögű koordináta rendszerben. A trigonometrikus "
        + "eredményt megadja z = r(cos φ + i sin φ) alakban, és a φ radiánban ábrázolt szöget megadja fokban is.</html>"};
    
    // Variables declaration - do not modify
    private JLabel labelChoose;
    private JLabel labelRules;
    /**
     * Its selected value is the key looked up in aboutProgram to fill textArea.
     */
    private JList<String> listDescription;
    private JScrollPane paneList;
    private JScrollPane paneTextArea;
    /**
     * Read-only display area; the listener switches it to HTML content before setting text.
     */
    private JTextPane textArea;
    // End of variables declaration

    /**
     * Az ablak peldanyositasa
     * @param parent - A szulo ablak
     * @param modal - Modalis-e az ablak
     */
    public ProgramAbout(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setIconImage(new ImageIcon(this.getClass().getResource("/BridaVik/icon.png")).getImage()); //Ikon importalasa az eroforrasokbol
        listDescription.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);  //Ketyre kattintva is csak egy target "szelektalodik"
        listDescription.addListSelectionListener(new ListSelectionListener(){ //Esemenykezelese ha a felhasznalo masik target szeleketal
            public void valueChanged(ListSelectionEvent event) {
                textArea.setContentType("text/html"); //HMTL-l lesz a szoveg kezelve benne
                // The fallback text appears only when the selected value is not a key, for example
                // when getSelectedValue returns null after the selection is cleared.
                textArea.setText(aboutProgram.getOrDefault(listDescription.getSelectedValue(), "NINCS ILYEN BEJEGYZÉS.")); //Programleirasban kikeresi az aktualis targy leirasat
                // This string must match the first title in the list model exactly, or the icon is
                // never inserted.
                if("SZÁMOLÓGÉP".equals(listDescription.getSelectedValue())){  //Ha a kezdo bejegyzesnel vagyunk, akkor a program ikonjat is importalja szovegbe
                    ImageIcon icon = new ImageIcon(this.getClass().getResource("/BridaVik/icon.png"));
                    // Moving the caret to offset 1 first makes insertIcon place the image at that
                    // point in the freshly loaded document.
                    textArea.setCaretPosition(1);
                    textArea.insertIcon(icon);
                }
                // Resetting the caret to the start keeps the view at the beginning of each newly
                // loaded topic.
                textArea.setCaretPosition(0); //Caret pozicio visszaallitasa
            }
        });
        // Must run after initComponents, because it reads the list model that initComponents
        // creates.
        buildRules(); //Programleiras felepitese (feltoltes szovegekkel)
        // The selection change calls valueChanged, so the first topic with its icon is displayed
        // at startup.
        listDescription.setSelectedIndex(0); //A lista elso bejegyzesenek kijelolese
    }

    /**
     * Program bevezetojenek elkeszitese
     */
    private void buildRules(){
        aboutProgram = new HashMap<>();
        // Pairs each title with the description at the same index. A model with more entries than
        // ABOUTDESCRIPTION would throw ArrayIndexOutOfBoundsException. A duplicate title would
        // keep only the later description.
        for(int i = 0; i < listDescription.getModel().getSize(); ++i){ //Vegigmegy a listan
            aboutProgram.put(listDescription.getModel().getElementAt(i), ABOUTDESCRIPTION[i]); //A lista bejegyzesehez rendeli a hozza tartozo leirast
        }
    }
    /**
     * Dialogus szerkesztese, GUI elrendezese
     */                        
    private void initComponents() {

        labelRules = new JLabel();
        labelChoose = new JLabel();
        paneList = new JScrollPane();
        listDescription = new JList<>();
        paneTextArea = new JScrollPane();
        textArea = new JTextPane();

        // Closing the dialog disposes it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Komplex számológép");
        setResizable(false);

        labelRules.setFont(new Font("Tahoma", Font.BOLD, 12)); // NOI18N
        labelRules.setText("A programról");

        labelChoose.setText("Válassz a témák közül:");

        // The titles here double as map keys, so renaming one changes which description is found
        // for it.
        listDescription.setModel(new AbstractListModel<String>() {
            String[] strings = { "SZÁMOLÓGÉP", "Számformátum", "Komplex számok", "Számkezelés", "Automatikus javítás", "Műveletek", "Billentyűparancsok", "Ábrázolás" };
            public int getSize() { return strings.length; }
            public String getElementAt(int i) { return strings[i]; }
        });
        paneList.setViewportView(listDescription);

        paneTextArea.setViewportView(textArea);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, a column holding the heading, the prompt and the list sits beside the text
        // pane. The text pane prefers a width of 318 and can grow without limit.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(labelRules)
                    .addComponent(labelChoose, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(paneList))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(paneTextArea, GroupLayout.DEFAULT_SIZE, 318, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, the text pane is placed in parallel with the stacked heading, prompt and
        // list. The list prefers a height of 232 and the pane spans the column's full height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(paneTextArea)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(labelRules)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(labelChoose)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(paneList, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // pack sizes the non-resizable dialog to the layout's preferred sizes. Passing null to
        // setLocationRelativeTo centres it on the screen.
        pack();
        setLocationRelativeTo(null);
    }
}
