/*
 * Builds a Swing window that models the ideal cycle of a Stirling engine with dead volumes and a
 * regenerator of given efficiency, and writes the results as a French text report. The constructor
 * lays out the form and loads the gas constants for air. Choosing an item in the gas list replaces
 * R, Cv and Cp. The Calculer handler reads every entry and converts Celsius to kelvin, cm³ to m³
 * and the fill pressure to N/m². It then computes volumes, gas mass, works, pressures, heats,
 * power and efficiencies, stores each in a public field and appends report lines through Inserer
 * and NL. The two Fichiers menu items save and reload the eleven entry texts as a Properties file,
 * and both use the same keys.
 */
package lorvodor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

/**
 * Keeps every input and intermediate result in a field. Values therefore stay readable after a run
 * and are overwritten by the next press of Calculer. R, Cv, Cp, k and Lambda are the exception:
 * the gas list also writes them.
 */
public class NewJFrame extends javax.swing.JFrame {

    /**
     * Backing document of the report area. Inserer and NL append at its end, and
     * jTextArea1.setText("") empties this same document.
     */
    public DefaultStyledDocument doc;
    /**
     * Attribute set passed with every insertion into doc. It is the default style taken from sc.
     */
    public Style defaultStyle;
    /**
     * Style context that owns doc's styles. It supplies defaultStyle and receives the derived
     * MainStyle.
     */
    public StyleContext sc;
    /**
     * Kelvin is the 273.15 offset added to each Celsius entry. Cv and Cp are specific heats in
     * J/(kg·K), loaded together with R. Lambda is Cp / Cv, 1005 / 718 ≈ 1.40 for air.
     */
    public double Kelvin, Cv, Cp, Lambda;
    // Constante spécifique du gaz utilisé (J / Kg K)
    public double R;
    // Pression de remplissage (N / M²)
    public double Pr;
    /**
     * Cr is the compression ratio shown in the form. e is the regenerator efficiency as a
     * fraction: the percent entry divided by 100, so 75 becomes 0.75.
     */
    public double Cr, e;
    // k = R / Cv
    public double Et, K, k, k_Mc, k_Mr, k_Mf, k_MDP, m, k_MT, p;
    // On introduit :
    // 1) - le résultat de k.MDP = VMT / (VD +VP)
    // 2) - le résultat de k.MT = k.MDp / (1 + k.MDp)
    public double Qe, Qs;

    /**
     * Temperatures in kelvin: T3 hot, T1 cold and TR their mean. T3p and T1p are the temperatures
     * that follow from the regenerator efficiency. VT is the total volume VD + VP + VMT.
     */
    public double T3, T3p, T1, T1p, TR, VT;
    /**
     * Volumes in m³ after the cm³ entries are divided by 10^6: VD displacer, VP working, and VMc,
     * VMr, VMf the hot, regenerator and cold dead volumes, with VMT their sum.
     */
    public double TF, TC, VD, VP, VMc, VMf, VMr, VMT;

    /**
     * Pm is the mean of the four state pressures. Wnet, in joules per cycle, is assigned twice per
     * run, and the value from the heat balance is the one left at the end.
     */
    public double Pm, Wnet;
    /**
     * RPM is read from the form. RPS = RPM / 60 turns per-cycle energies into per-second figures.
     */
    public double RPM, RPS;
    /**
     * Computed once per run from K. Every logarithm in the work and heat formulas adds them to the
     * live volumes.
     */
    public double KT1, KT3;  // produits du facteur K par T1 et T3
    public double W12, W34;  // travaux de compression et d'expansion
    /**
     * The handler sets P1 to P4 as m·R·T / V divided by 100000. P1 and P4 use the largest volume,
     * P2 and P3 the smallest.
     */
    public double P1, P1p, P2, P3, P3p, P4;  // pressions aux différents états

    // Chaleurs échangées à chaque cycle
    public double Q12, Q23, Q23p, Q33p, Q34, Q41, Q41p, Q11p;
    //Qe = Q33p + Q34
    //Qs = Q11p + Q12
    public double Tfeed, Vfeed, Kfeed;
    /**
     * A new chooser is built for each save or load, so a directory chosen in one dialog is not
     * kept for the next.
     */
    private JFileChooser fc;
    /**
     * Working-piston diameter scaled by 100 from metres, and its face area in the same squared
     * units. Both come from VP at the end of a run.
     */
    public double DiamPiston, SurfPiston;

    /** Creates new form NewJFrame */
    public NewJFrame() {
        // Must run first: the lines below write into jTextGaz, which initComponents creates.
        initComponents();
        // Valeurs par défaut : air
        this.R = 287;
        this.Cv = 718;
        // k and Lambda are derived from the air values just set, the same figures as case 10 of
        // jListGazValueChanged. The form starts as if Air were chosen, though no list item is
        // selected.
        this.k = this.R / this.Cv;
        this.jTextGaz.setText(Double.toString(this.R));
        this.Cp = 1005;
        this.Lambda = this.Cp / this.Cv;

        // Set after the gas values. It is only read by the Calculer handler.
        this.Kelvin = 273.15;
    }

    /**
     * Creates every widget, gives the entries their default text, wires the listeners, then places
     * everything with GroupLayout and sizes the frame. The defaults describe a sample engine: 650
     * °C and 65 °C, 543 and 377 cm³ of displacer and working volume, 150, 250 and 200 cm³ of dead
     * volume, 75 % efficiency, 1.013 fill pressure, 20 °C fill temperature and 500 RPM.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jTextTchaud = new javax.swing.JTextField();
        jTextTfroid = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jTextT3 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jTextT1 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jTextTR = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jTextVdc = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jTextVD = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jTextVPc = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jTextVP = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jTextCr = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        jTextVmccc = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        jTextVMc = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jTextVmrcc = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        jLabel27 = new javax.swing.JLabel();
        jTextVMr = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jTextVmfcc = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jTextVMf = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The report area is built on a DefaultStyledDocument over its own StyleContext so that
        // Inserer can append through doc with a style. sc, doc and defaultStyle are all assigned
        // here, before any line is inserted.
        sc = new StyleContext();
        doc = new DefaultStyledDocument(sc);
        jTextArea1 = new javax.swing.JTextArea(doc);
        defaultStyle = sc.getStyle(StyleContext.DEFAULT_STYLE);
        // Registers MainStyle as a child of the default style. The report insertions pass
        // defaultStyle itself.
        sc.addStyle("MainStyle", defaultStyle);

        jLabel33 = new javax.swing.JLabel();
        jTextEff = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        jTexte = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jListGaz = new javax.swing.JList();
        jTextGaz = new javax.swing.JTextField();
        jLabelGaz = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        jTextPr = new javax.swing.JTextField();
        jLabel38 = new javax.swing.JLabel();
        jTextPBars = new javax.swing.JTextField();
        jLabelGaz1 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        jTextTfeed = new javax.swing.JTextField();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        jTextVfeed = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        jTextm = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        jTextRPM = new javax.swing.JTextField();
        jLabelGaz2 = new javax.swing.JLabel();
        jCheckRapport = new javax.swing.JCheckBox();
        jCheckVP = new javax.swing.JCheckBox();
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuSauve = new javax.swing.JMenuItem();
        jMenuItem1 = new javax.swing.JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Calcul d'un moteur stirling");
        setBackground(new java.awt.Color(155, 199, 199));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 18));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel1.setText("Calcul d'un moteur Stirling");
        jLabel1.getAccessibleContext().setAccessibleName("jLabel_Titre");

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel2.setText("Température chaude:");

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel3.setText("Température froide:");

        jTextTchaud.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextTchaud.setText("650.0");

        jTextTfroid.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextTfroid.setText("65.0");

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel4.setText(" °C");

        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel5.setText(" °C");

        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel6.setText("T3 :");

        // Read-only fields like this one only display values the Calculer handler writes; here T3
        // in kelvin.
        jTextT3.setEditable(false);
        jTextT3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel7.setText(" °K");

        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel8.setText("T1 :");

        jTextT1.setEditable(false);
        jTextT1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel9.setText(" °K");

        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel10.setText("Température effective du régénérateur TR :");

        jTextTR.setEditable(false);
        jTextTR.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel11.setText(" °K");

        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel12.setText("Volume du déplaceur:");

        jTextVdc.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextVdc.setText("543.0");

        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel13.setText(" cm 3");

        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel14.setText("VD :");

        jTextVD.setEditable(false);
        jTextVD.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel15.setText(" M 3");

        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel16.setText("Volume de travail:");

        jTextVPc.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextVPc.setText("377.0");

        jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel17.setText(" cm 3");

        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel18.setText("VP :");

        jTextVP.setEditable(false);
        jTextVP.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel19.setText(" M 3");

        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel20.setText("Taux de compression CR :");

        jTextCr.setEditable(false);
        jTextCr.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel21.setText("Volume mort chaud :");

        jTextVmccc.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextVmccc.setText("150.0");

        jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel22.setText("VMc :");

        jTextVMc.setEditable(false);
        jTextVMc.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel23.setText(" M 3");

        jLabel24.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel24.setText("Volume mort du régénérateur :");

        jTextVmrcc.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextVmrcc.setText("250.0");

        jLabel25.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel25.setText(" cm 3");

        jLabel26.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel26.setText(" cm 3");

        jLabel27.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel27.setText("VMr :");

        jTextVMr.setEditable(false);
        jTextVMr.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel28.setText(" M 3");

        jLabel29.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel29.setText("Volume mort Froid :");

        jTextVmfcc.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextVmfcc.setText("200.0");

        jLabel30.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel30.setText(" cm 3");

        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel31.setText("VMf :");

        jTextVMf.setEditable(false);
        jTextVMf.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel32.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel32.setText(" M 3");

        jButton1.setText("Calculer");

        // Pressing Calculer runs the whole computation synchronously on the event dispatch thread.
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

        jTextArea1.setColumns(20);
        jTextArea1.setRows(5);
        // Tab stops every 20 columns line up the values after the tab that most report labels
        // contain.
        jTextArea1.setTabSize(20);
        jScrollPane1.setViewportView(jTextArea1);

        jLabel33.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel33.setText("Efficacité du régénérateur e :");

        jTextEff.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextEff.setText("75");

        jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel34.setText(" %");

        jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel35.setText("e :");

        jTexte.setEditable(false);
        jTexte.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel36.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel36.setText("Nature du gaz utilisé :");

        // Twelve entries whose positions are the case numbers in jListGazValueChanged. Reordering
        // this array means reordering those cases too, or a name will get another gas's constants.
        jListGaz.setModel(new javax.swing.AbstractListModel() {

            String[] strings = {"Argon,   Ar", "Dioxyde de carbone, CO2  ", "Monoxyde de carbone, CO ",
                "Hélium, He", "Hydrogène, H2 ", "Méthane, CH4", "Azote, N2", "Oxygène, O2",
                "Propane, C3H8", "Ethane,  C2H6", "Air , , ", "Vapeur d'eau, H2O"
            };

            public int getSize() {
                return strings.length;
            }

            public Object getElementAt(int i) {
                return strings[i];
            }
        });

        // Single selection makes getSelectedIndex identify exactly one gas.
        jListGaz.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        // Adjonction de la méthode en cas de modification dans la liste
        jListGaz.addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                // Delegates to jListGazValueChanged, which updates R, Cv, Cp and the derived
                // ratios for the next run.
                jListGazValueChanged(evt);
            }
        });

        jScrollPane2.setViewportView(jListGaz);

        // Only displays R of the current gas in J/(kg·K). The handler reads the R field, not this
        // text.
        jTextGaz.setEditable(false);
        jTextGaz.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabelGaz.setText("J / Kg K");

        jLabel37.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel37.setText("Pression de remplissage :");

        jTextPr.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Fill pressure entry. The handler multiplies it by 100000, so 1.013 becomes 101300 N/m².
        jTextPr.setText("1.013");

        jLabel38.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel38.setText("Kg / cm²");

        // Shows that converted pressure in N/m² after a run.
        jTextPBars.setEditable(false);
        jTextPBars.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabelGaz1.setText("N / M²");

        jLabel39.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel39.setText("Température de remplissage :");

        jTextTfeed.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextTfeed.setText("20.0");

        jLabel40.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel40.setText(" °C");

        jLabel41.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel41.setText("Volume de remplissage :");

        // Filled by the handler with Vfeed in m³.
        jTextVfeed.setEditable(false);
        jTextVfeed.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel42.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel42.setText("VD + VP + VMT");

        jLabel43.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);

        jLabel43.setText("Masse de gaz : m =");

        jTextm.setEditable(false);
        // Shows the gas mass m in kg after a run.
        jTextm.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        jLabel44.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        jLabel44.setText(" kg");

        jTextRPM.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextRPM.setText("500");

        jLabelGaz2.setText("RPM");

        // When ticked, Inserer drops every line passed with rapp false, and the handler skips the
        // blank lines between detail sections. The result is a short report.
        jCheckRapport.setText("Rapport");
        jCheckRapport.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckRapport.setMargin(new java.awt.Insets(0, 0, 0, 0));

        // When ticked, the handler replaces VP with a value computed from VD and the two
        // temperatures. It writes that value back into the cm³ entry.
        jCheckVP.setText("VP Automatique");
        jCheckVP.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        jCheckVP.setMargin(new java.awt.Insets(0, 0, 0, 0));

        jMenu1.setText("Fichiers");

        jMenuSauve.setText("Sauver les paramètres");

        jMenuSauve.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Delegates to jMenuSauveActionPerformed, which writes the entry texts to a chosen
                // file.
                jMenuSauveActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuSauve);

        jMenuItem1.setText("Charger les paramètres");

        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Delegates to jMenuItem1ActionPerformed, which reads a file written by the save
                // item.
                jMenuItem1ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem1);

        jMenuBar1.add(jMenu1);

        setJMenuBar(jMenuBar1);

        // GroupLayout from the org.jdesktop swing-layout library manages the content pane. Each
        // component is added once to the horizontal group and once to the vertical group.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontal arrangement: right-aligned labels, then entries with unit labels, then the
        // read-only result fields with their units. The title spans the top, and the report area
        // with the Rapport box sits at the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(jLabel3)
            .add(jLabel12)
            .add(jLabel16)
            .add(jLabel24)
            .add(jLabel29)
            .add(jLabel2)
            .add(jLabel36)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jButton1)
            .add(jLabel33))
            .add(jLabel37)
            .add(jLabel20)
            .add(jLabel39)
            .add(jLabel43)
            .add(jLabel41)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jCheckVP)
            .add(jLabel21)))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTextCr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 173, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(layout.createSequentialGroup()
            .add(jTextTfeed, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel40))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(jTextEff, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel34))
            .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 203, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(layout.createSequentialGroup()
            .add(jTextPr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel38))
            .add(jLabel10)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(jTextVmrcc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel26))
            .add(layout.createSequentialGroup()
            .add(jTextVmccc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel25))
            .add(layout.createSequentialGroup()
            .add(jTextVmfcc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel30)))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 89, Short.MAX_VALUE)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel27)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(jLabel35)
            .add(jLabel31))
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(jLabel22)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel18)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(jLabel14)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel6)
            .add(jLabel8)))))).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(layout.createSequentialGroup()
            .add(jTextVPc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel17))
            .add(layout.createSequentialGroup()
            .add(jTextVdc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel13)
            .add(91, 91, 91))
            .add(layout.createSequentialGroup()
            .add(jTextTfroid, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel5)
            .add(104, 104, 104))
            .add(layout.createSequentialGroup()
            .add(jTextTchaud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel4)
            .add(107, 107, 107)))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED))
            .add(layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
            .add(layout.createSequentialGroup()
            .add(jTextm, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 164, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jLabel44))
            .add(org.jdesktop.layout.GroupLayout.LEADING, layout.createSequentialGroup()
            .add(jTextVfeed, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 101, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabel42)))
            .add(60, 60, 60)))
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(jTextRPM, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 98, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabelGaz2))
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTextT1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTextVD, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTextVP, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTextVMc, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTextVMr, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTextVMf, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTexte, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(jTextTR, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
            .add(layout.createSequentialGroup()
            .add(jTextPBars, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 150, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabelGaz1))
            .add(layout.createSequentialGroup()
            .add(jTextGaz, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 101, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jLabelGaz))
            .add(jTextT3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel9)
            .add(jLabel7)
            .add(jLabel15)
            .add(jLabel19)
            .add(jLabel23)
            .add(jLabel28)
            .add(jLabel11)
            .add(jLabel32))
            .add(10, 10, 10))))))
            .add(layout.createSequentialGroup()
            .add(35, 35, 35)
            .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 257, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(341, 341, 341)))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jCheckRapport)
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 467, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(25, 25, 25))
        );
        // Vertical arrangement: the 616-pixel report area runs beside the form rows. Each BASELINE
        // group keeps a label, its entry, unit and result field on one text line.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 616, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(24, 24, 24)
            .add(jCheckRapport))
            .add(layout.createSequentialGroup()
            .add(jLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 28, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(18, 18, 18)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel2)
            .add(jTextTchaud, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel4)
            .add(jLabel6)
            .add(jTextT3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel7))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel3)
            .add(jTextTfroid, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel5)
            .add(jLabel8)
            .add(jTextT1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel9))
            .add(28, 28, 28)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel12)
            .add(jTextVdc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel13)
            .add(jLabel14)
            .add(jTextVD, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel15))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel16)
            .add(jTextVPc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel17)
            .add(jTextVP, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel18)
            .add(jLabel19))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel20)
            .add(jTextCr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(jCheckVP)
            .add(12, 12, 12)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel21)
            .add(jLabel22)
            .add(jTextVMc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel23)
            .add(jTextVmccc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel25))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel24)
            .add(jTextVmrcc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel26)
            .add(jLabel27)
            .add(jTextVMr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel28))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel29)
            .add(jTextVmfcc, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel30)
            .add(jTextVMf, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel32)
            .add(jLabel31))
            .add(21, 21, 21)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel33)
            .add(jTextEff, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel34)
            .add(jTexte, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel35))
            .add(19, 19, 19)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel10)
            .add(jTextTR, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel11))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLabel36)
            .add(layout.createSequentialGroup()
            .add(89, 89, 89)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jTextGaz, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabelGaz)))
            .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 109, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(25, 25, 25)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel37)
            .add(jTextPr, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel38)
            .add(jTextPBars, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabelGaz1))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel39)
            .add(jTextTfeed, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel40))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
            .add(89, 89, 89)
            .add(jButton1))
            .add(layout.createSequentialGroup()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jTextVfeed, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabel42)
            .add(jLabel41))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
            .add(jLabel43)
            .add(jLabel44)
            .add(jTextm, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jTextRPM, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .add(jLabelGaz2))))))
            .addContainerGap(38, Short.MAX_VALUE))
        );
        // Sizes the frame to the preferred sizes fixed in the two groups.
        pack();
    }

    /**
     * Copies the eleven values of a Properties file into the entry fields and clears the report;
     * it does not run a calculation. A key absent from the file gives null from getProperty, which
     * empties that field. The next Calculer run then throws in parseDouble on it.
     */
    private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
        fc = new JFileChooser();
        fc.setFileHidingEnabled(true);
        fc.setMultiSelectionEnabled(false);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogType(JFileChooser.OPEN_DIALOG);
        // showOpenDialog blocks until the user answers. Anything but APPROVE_OPTION leaves the
        // form untouched.
        int returnVal = fc.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // Lecture du fichier produit par l'enregistrement  jMenuSauveActionPerformed
            Properties p = new Properties();
            // try-with-resources closes the stream whether load and the setText calls finish or
            // throw.
            try (FileInputStream in = new FileInputStream(fc.getSelectedFile())) {
                p.load(in);
                // Keys pair with those written on save. T3 and T1 hold the Celsius entry texts,
                // not the kelvin results.
                this.jTextTchaud.setText(p.getProperty("T3"));
                this.jTextTfroid.setText(p.getProperty("T1"));
                this.jTextVdc.setText(p.getProperty("VD"));
                this.jTextVPc.setText(p.getProperty("VP"));
                this.jTextVmccc.setText(p.getProperty("VMc"));
                this.jTextVmrcc.setText(p.getProperty("VMr"));
                this.jTextVmfcc.setText(p.getProperty("VMf"));
                this.jTextPr.setText(p.getProperty("Pr"));
                this.jTextEff.setText(p.getProperty("eff"));
                this.jTextTfeed.setText(p.getProperty("Tfeed"));
                this.jTextRPM.setText(p.getProperty("Rpm"));
                // Clears the report, which describes the previous entries. The read-only result
                // fields keep their old values until the next run.
                this.jTextArea1.setText("");
            } catch (Exception e) {
                // Failures are only printed to standard output. Fields set before the failure keep
                // their new text.
                System.out.println(e);
            }
        }
    }

    /**
     * Saves the raw text of the eleven entry fields, not the converted values. A reload therefore
     * restores exactly what was typed, including text parseDouble would reject.
     */
    private void jMenuSauveActionPerformed(java.awt.event.ActionEvent evt) {
        fc = new JFileChooser();
        fc.setFileHidingEnabled(true);
        fc.setMultiSelectionEnabled(false);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogType(JFileChooser.SAVE_DIALOG);
        // Only APPROVE_OPTION leads to a write. Cancelling leaves both the form and the report as
        // they are.
        int returnVal = fc.showSaveDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            Properties p = new Properties();
            // Keys pair with jMenuItem1ActionPerformed. VD, VP, VMc, VMr and VMf carry the cm³
            // texts, and Pr the pressure before its ×100000 conversion.
            p.put("T3", this.jTextTchaud.getText());
            p.put("T1", this.jTextTfroid.getText());
            p.put("VD", this.jTextVdc.getText());
            p.put("VP", this.jTextVPc.getText());
            p.put("VMc", this.jTextVmccc.getText());
            p.put("VMr", this.jTextVmrcc.getText());
            p.put("VMf", this.jTextVmfcc.getText());
            p.put("Pr", this.jTextPr.getText());
            p.put("eff", this.jTextEff.getText());
            p.put("Tfeed", this.jTextTfeed.getText());
            p.put("Rpm", this.jTextRPM.getText());
            // The report is cleared before the write, so it stays empty even when writing then
            // fails.
            this.jTextArea1.setText("");
            try (FileOutputStream out = new FileOutputStream(fc.getSelectedFile())) {
                // store writes the comment "test" and one escaped key=value line per entry. The
                // order of lines follows the hash table, not the order of the put calls.
                p.store(out, "test");
            } catch (Exception e) {
                // Write errors appear in a dialog with the exception message, while load errors go
                // only to standard output.
                JOptionPane.showMessageDialog(this, e.getMessage(), "Paramètres non sauvés", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Loads R, Cv and Cp in J/(kg·K) for the gas at the selected index, then refreshes the
     * displayed R and the derived k and Lambda. Results already in the report are not recomputed;
     * the new constants apply from the next Calculer run.
     */
    private void jListGazValueChanged(javax.swing.event.ListSelectionEvent evt) {
        // A chaque modification de la liste des gaz, on charge
        // les valeurs de R, Cv et Cp du gaz choisi (air par défaut)
        int index = this.jListGaz.getSelectedIndex();
        // getSelectedIndex is -1 when the selection is cleared, which falls to the default branch
        // and restores air. The listener may fire more than once per click, which only repeats the
        // same assignments.
        switch (index) {
            // Argon
            case 0:
                this.R = 208.0;
                this.Cv = 310.0;
                this.Cp = 515.0;
                break;
            //Dioxyde de carbone, CO2    
            case 1:
                this.R = 188.9;
                this.Cv = 653.0;
                this.Cp = 846.0;
                break;
            //Monoxyde de carbone, CO    
            case 2:
                this.R = 297.0;
                this.Cv = 745.0;
                this.Cp = 1043.0;
                break;
            // Hélium, He   
            case 3:
                // In the handler m·R equals Pr·Vfeed / Tfeed for any gas, so the isothermal works
                // do not change with the choice. Only the isochoric heats move, through m·Cv =
                // Pr·Vfeed / Tfeed × Cv / R. Cv / R is 3140 / 2077 ≈ 1.51 for helium against 718 /
                // 287 ≈ 2.50 for air.
                this.R = 2077.0;
                this.Cv = 3140.0;
                this.Cp = 5234.0;
                break;
            //Hydrogène, H2 
            case 4:
                this.R = 4124.0;
                this.Cv = 10170.0;
                this.Cp = 14320.0;
                break;
            //Méthane, CH4   
            case 5:
                this.R = 518.3;
                this.Cv = 1687.0;
                this.Cp = 2227.0;
                break;
            //Azote, N2   
            case 6:
                this.R = 296.8;
                this.Cv = 741.0;
                this.Cp = 1038.0;
                break;
            //Oxygène, O2,    
            case 7:
                this.R = 259.8;
                this.Cv = 653.0;
                this.Cp = 917.0;
                break;
            //Propane, C3H8 
            case 8:
                this.R = 189.0;
                this.Cv = 1507.0;
                this.Cp = 1692.0;
                break;
            //Ethane,  C2H6,    
            case 9:
                this.R = 276.0;
                this.Cv = 1495.0;
                this.Cp = 1767.0;
                break;
            //Air , ,  
            case 10:
                this.R = 287.0;
                this.Cv = 718.0;
                this.Cp = 1005.0;
                break;
            // Vapeur d'eau, H2O 
            case 11:
                this.R = 462.0;
                this.Cv = 1406.0;
                this.Cp = 1867.0;
                break;
            // Covers index -1 with the same values as case 10 and the constructor.
            default:
                this.R = 287.0;
                this.Cv = 718.0;
                this.Cp = 1005.0;
        }
        // Runs after the switch, so every branch, the default included, refreshes the display and
        // both ratios.
        this.jTextGaz.setText(Double.toString(this.R));
        this.k = this.R / this.Cv;
        this.Lambda = this.Cp / this.Cv;
    }

    /**
     * Appends one report line at the end of doc: the label, a space, the value and a newline. With
     * Rapport unticked every line is written. With it ticked only calls passing rapp true are
     * written, so rapp marks the lines of the short report. A BadLocationException is printed as a
     * stack trace and that line is skipped.
     */
    private void Inserer(String champ, String valeur, boolean rapp) {
        // Insertion dans le panel : toujours si Rapport n'est pas coché, sinon seulement si rapp
        if (!this.jCheckRapport.isSelected()) {
            try {
                this.doc.insertString(this.doc.getLength(), champ + " " + valeur + "\n", this.defaultStyle);
            } catch (BadLocationException ex) {
                ex.printStackTrace();
            }
        } else {
            // The checkbox is read on each call, so the filter follows its state at the moment
            // Calculer runs.
            if (rapp) {
                try {
                    this.doc.insertString(this.doc.getLength(), champ + " " + valeur + "\n", this.defaultStyle);
                } catch (BadLocationException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends a blank line with no filtering. Callers that want the blank line only in the full
     * report wrap NL in their own test of jCheckRapport.
     */
    private void NL() {
        try {
            doc.insertString(doc.getLength(), "\n", defaultStyle);
        } catch (BadLocationException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the model in a fixed order: read and convert the entries, optionally recompute VP, then
     * derive volumes, ratios, regenerator temperatures, the factor K, gas mass, works, pressures,
     * heats, power and efficiencies, writing report lines along the way. Each step reads fields
     * set by earlier ones; K, for instance, must exist before KT1 and KT3, which every log term
     * uses. Text parseDouble rejects throws NumberFormatException before the report is cleared.
     * The old report stays, while fields converted before that point already show new values.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        /* Lecture des données : températures en °K, volumes en M3 */
        this.T3 = Double.parseDouble(this.jTextTchaud.getText());
        // Celsius to kelvin: the default 650 becomes 923.15 K, and 65 becomes 338.15 K below.
        this.T3 += this.Kelvin;
        this.jTextT3.setText(Double.toString(this.T3));

        this.T1 = Double.parseDouble(this.jTextTfroid.getText());
        this.T1 += this.Kelvin;
        this.jTextT1.setText(Double.toString(this.T1));
        // TR is the plain mean of the two temperatures: (923.15 + 338.15) / 2 = 630.65 K with the
        // defaults.
        this.TR = (this.T3 + this.T1) / 2.0;
        this.jTextTR.setText(Double.toString(this.TR));

        this.VD = Double.parseDouble(this.jTextVdc.getText());
        // cm³ to m³ by dividing by 10^6: 543 becomes 0.000543.
        this.VD = this.VD / 1000000.0;
        this.jTextVD.setText(Double.toString(this.VD));

        this.VP = Double.parseDouble(this.jTextVPc.getText());
        this.VP = this.VP / 1000000.0;
        this.jTextVP.setText(Double.toString(this.VP));
        // Lecture des volumes morts
        this.VMc = Double.parseDouble(this.jTextVmccc.getText());
        this.VMc = this.VMc / 1000000.0;
        this.jTextVMc.setText(Double.toString(this.VMc));
        this.VMr = Double.parseDouble(this.jTextVmrcc.getText());
        this.VMr = this.VMr / 1000000.0;
        this.jTextVMr.setText(Double.toString(this.VMr));
        this.VMf = Double.parseDouble(this.jTextVmfcc.getText());
        this.VMf = this.VMf / 1000000.0;
        this.jTextVMf.setText(Double.toString(this.VMf));
        // VMT is refreshed here from the current entries. CR, VT, the dead-volume ratios and the
        // state volumes below depend on it.
        this.VMT = VMc + VMr + VMf;
        // Ratio of the total volume to the volume without the working space: (543 + 377 + 600) /
        // (543 + 600) ≈ 1.330 with the defaults. A zero denominator gives Infinity or NaN rather
        // than an exception.
        this.Cr = (this.VD + this.VP + this.VMT) / (this.VD + this.VMT);
        this.jTextCr.setText(Double.toString(this.Cr));
        this.e = Double.parseDouble(this.jTextEff.getText());
        // Percent to fraction, 75 to 0.75. The T3p, T1p and Q33p formulas expect a value from 0 to
        // 1.
        this.e = this.e / 100.0;
        this.jTexte.setText(Double.toString(this.e));

        this.Pr = Double.parseDouble(this.jTextPr.getText());
        // Multiplies by 100000, the bar-to-N/m² factor, so 1.013 becomes 101300. This Pr feeds the
        // gas mass.
        this.Pr = this.Pr * 100000.0;
        this.jTextPBars.setText(Double.toString(this.Pr));
        this.Tfeed = Double.parseDouble(this.jTextTfeed.getText());
        // Fill temperature in kelvin: 20 °C becomes 293.15 K.
        this.Tfeed += this.Kelvin;
        this.RPM = Double.parseDouble(this.jTextRPM.getText());
        // 500 RPM gives 8.333 revolutions per second, the factor applied to per-cycle energies at
        // the end.
        this.RPS = this.RPM / 60.0;

        // raz de la Textarea
        this.jTextArea1.setText("");

        // Volume de travail calculé automatiquement
        if (this.jCheckVP.isSelected()) {
            // Chooses VP so that VD / T1 = (VD + VP) / T3, i.e. VP = VD·(T3 / T1 − 1). With the
            // defaults: 543 × (923.15 / 338.15 − 1) ≈ 939.4 cm³. abs keeps VP positive if T1
            // exceeds T3, and equal temperatures give VP = 0. VMT and the first Cr were already
            // computed from the typed VP.
            this.VP = (this.VD / this.T1) * this.T3 - this.VD;
            this.VP = Math.abs(this.VP);
            // The computed value is written back to the cm³ entry. A later save, or a run with the
            // box unticked, starts from it.
            double Vpcc = this.VP * 1000000.0;
            this.jTextVPc.setText(Double.toString(Vpcc));
            this.jTextVP.setText(Double.toString(this.VP));
            // Cr is replaced by VP / VD, 939.4 / 543 ≈ 1.73 with the defaults. Unlike the earlier
            // formula, this one has no dead volume in it.
            this.Cr = (this.VP) / (this.VD);
            this.jTextCr.setText(Double.toString(this.Cr));
        }

        // Lines passed true appear in both report modes; this header opens the short report too.
        this.Inserer("\t", " Données du moteur", true);
        this.NL();
        this.Inserer("TEMPERATURES", "\t---", true);
        this.NL();
        this.Inserer("Température chaude T3 \t =", Double.toString(this.T3) + " °K " + " "
                + Double.toString(this.T3 - this.Kelvin) + " °C", true);
        this.Inserer("Température froide T1 \t =", Double.toString(this.T1) + " °K " + " "
                + Double.toString(this.T1 - this.Kelvin) + " °C", true);
        this.Inserer("Température du régénérateur TR \t =", Double.toString(this.TR) + " °K " + " "
                + Double.toString(this.TR - this.Kelvin) + " °C", true);


        // On entre les volumes
        this.NL();
        this.Inserer("VOLUMES utiles ", "\t---", true);
        this.NL();
        this.Inserer("Volume du déplaceur VD \t =", Double.toString(this.VD) + " m3", true);
        this.Inserer("Volume de travail   VP \t =", Double.toString(this.VP) + " m3", true);
        this.NL();
        // VD / T1 in m³/K: 0.000543 / 338.15 ≈ 1.61e-6 with the defaults.
        this.Inserer(" Rapport  idéal     VD / T1 \t =  ", Double.toString(this.VD / T1), true);
        // Prints the current VP: the computed one when VP Automatique is ticked, the entered one
        // otherwise.
        this.Inserer(" Volume de travail idéal \t = ", Double.toString(this.VP) + " m3 ", true);
        this.Inserer(" Rapport de compression  \t =  ", Double.toString(this.Cr), true);



        this.NL();
        this.Inserer("VOLUMES morts ", "\t---", true);
        this.NL();
        this.Inserer("Volume mort chaud   VMc \t =", Double.toString(this.VMc) + " m3", true);
        this.Inserer("Volume mort régen.  VMr \t =", Double.toString(this.VMr) + " m3", true);
        this.Inserer("Volume mort froid   VMf \t =", Double.toString(this.VMf) + " m3", true);
        this.NL();
        this.Inserer("Total des volumes morts VMT \t =", Double.toString(this.VMT) + " m3", true);
        this.NL();
        // VT = 0.000543 + 0.000377 + 0.0006 = 0.00152 m³ with the defaults. Any VP change from the
        // automatic step is included.
        this.VT = this.VD + this.VP + this.VMT;
        this.Inserer("Volume total VD+VP+VMT : VT \t =", Double.toString(this.VT) + " m3", true);
        // Blank lines between detail sections are added only in the full report, which keeps the
        // short one compact.
        if (!this.jCheckRapport.isSelected()) {
            NL();
        }

        // Les rapports de volumes morts
        this.Inserer("RAPPORTS", "\t ---", false);
        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        // On voit deux rapport de VMT :
        //  1) - sur (VD +VP) : k.MDp = VMT / (VD +VP)
        //  2) - sur (VD +VP + VMT) : k.MT = k.MDp / (1 + k.MDp)
        this.k_MDP = this.VMT / (this.VD + this.VP);
        this.Inserer("Volumes morts sur (VD +VP) : kMDp \t =", Double.toString(this.k_MDP), false);
        this.k_MT = this.k_MDP / (1.0 + this.k_MDP);
        this.Inserer("Volumes morts sur le volume total \t =", Double.toString(this.k_MT), false);

        // The three shares of VMT always sum to 1: 0.25, 0.417 and 0.333 with the defaults. A zero
        // VMT makes all three NaN.
        this.k_Mc = this.VMc / this.VMT;
        this.Inserer("Volume mort chaud / VMT : k_Mc \t =", Double.toString(this.k_Mc), false);

        this.k_Mr = this.VMr / this.VMT;
        this.Inserer("Volume mort régen./ VMT : k_Mr \t =", Double.toString(this.k_Mr), false);

        this.k_Mf = this.VMf / this.VMT;
        this.Inserer("Volume mort froid / VMT : k_Mf  \t =", Double.toString(this.k_Mf), false);

        // Températures effectives du régénérateur T3' et T1'
        this.T3p = this.T1 + this.e * (this.T3 - this.T1);
        this.T1p = this.T3 + this.e * (this.T1 - this.T3);
        // TR est calculé au départ

        // Efficacité et températures du régénérateur
        this.NL();
        // Prints e back as a percent, 75.0 % with the defaults. It is in the short report, unlike
        // T3p and T1p just after.
        this.Inserer(" Efficacité du régénérateur \t =", Double.toString(this.e * 100.0) + " %", true);
        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        this.Inserer("Température chaude régenerateur T3' \t =", Double.toString(this.T3p) + " °K", false);
        this.Inserer("Température froide régenerateur T1' \t =", Double.toString(this.T1p) + " °K", false);


        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        // Calcul du coefficient defini par l'equa 9
        // K = (VMf / T1) + (VMr / TR) + (VMc / T3)
        this.K = (this.VMf / this.T1) + (this.VMr / this.TR) + (this.VMc / this.T3);
        this.Inserer("Facteur défini par l'équation(9) : K \t =", Double.toString(this.K), false);

        // calcul des produits KT3 et KT1
        this.KT1 = this.K * this.T1;
        this.KT3 = this.K * this.T3;

        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        this.Inserer("Produit du facteur K sur T3 : KT3 \t =", Double.toString(this.KT3), false);
        this.Inserer("Produit du facteur K sur T1 : KT1 \t =", Double.toString(this.KT1), false);

        // Volume de remplissage
        this.Vfeed = this.VD + (this.VP / 2.0) + this.VMT;
        this.jTextVfeed.setText(Double.toString(this.Vfeed));

        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        this.Inserer("les volumes aux différents états  : ", "\t ---", false);
        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        // Computed inline for display only. States 1 and 4 share the largest volume, 2 and 3 the
        // smallest.
        this.Inserer("Etat 1 = Etat 4 :  VD + VP + VMT \t =", Double.toString(this.VD + this.VP + this.VMT) + " M3", false);
        this.Inserer("Etat 2 = Etat 3 :  VD  + VMT \t =", Double.toString(this.VD + this.VMT) + " M3", false);

        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        // Fill conditions belong to the short report too, since they fix the gas mass.
        this.Inserer("Conditions de remplissage  : ", "\t ---", true);
        this.NL();
        this.Inserer("Volume de remplissage  \t =", Double.toString(this.Vfeed) + " M3", true);
        this.Inserer("Température de remplissage  \t =", Double.toString(this.Tfeed) + " °K", true);
        this.Inserer("Pression de remplisage \t =", Double.toString(this.Pr) + " N / M²", true);
        // Masse de gaz : m = P . V / (R . T)
        this.m = (this.Pr / this.R) * (this.Vfeed / this.Tfeed);
        this.jTextm.setText(Double.toString(this.m));
        this.Inserer("Masse de gaz contenu dans le moteur \t =", Double.toString(this.m) + " kg", true);
        this.NL();


        // Tests
        this.Inserer("Tests : \t", "---", false);
        if (!this.jCheckRapport.isSelected()) {
            NL();
        }

        // Contrôle : volume spécifique, densité et pression de remplissage
        double sv = this.Vfeed / this.m;
        double dd = 1 / (this.Vfeed / this.m);
        double cp = this.R * dd * this.Tfeed;

        this.Inserer("Specific volume \t=", Double.toString(sv), false);
        this.Inserer("Density \t=", Double.toString(dd), false);
        this.Inserer("Pression \t= ", Double.toString(cp), false);

        if (!this.jCheckRapport.isSelected()) {
            NL();
        }


        // Calcul des travaux de compression et d'expansion
        // Les changements d'états à volume constant ne produisent pas de travail
        this.Inserer("Travail fourni : \t", "---", true);
        this.NL();
        // Isothermal works with the dead-volume terms. In cm³ inside the ratios: W12 ≈ 155.6 ×
        // ln(1309 / 932) ≈ 52.9 J and W34 ≈ 424.8 × ln(1605 / 1982) ≈ −89.6 J with the defaults.
        // Their sum, about −36.8 J, is the printed cycle balance.
        this.W12 = this.m * this.R * this.T1 * Math.log((this.VD + this.VP + this.KT1) / (this.VD + this.KT1));
        this.W34 = this.m * this.R * this.T3 * (Math.log((this.VD + this.KT3) / (this.VD + this.VP + this.KT3)));

        this.Inserer("Travail de compression W12 \t =", Double.toString(this.W12) + " Joules", true);
        this.Inserer("Travail d'expansion    W34 \t =", Double.toString(this.W34) + " Joules", true);
        this.Inserer("Bilan de travail par cycle \t =", Double.toString(this.W34 + this.W12) + " Joules", true);
        // Same logarithms with the opposite ratio at T3 and an overall minus sign, so this first
        // Wnet equals W12 + W34. It is printed as formula 24a and later overwritten by the
        // heat-balance value.
        this.Wnet = -this.m * this.R * (this.T3 * (Math.log((this.VD + this.VP + this.KT3) / (this.VD + this.KT3)))
                - this.T1 * (Math.log((this.VD + this.VP + this.KT1) / (this.VD + this.KT1))));
        this.NL();
        this.Inserer("Travail net par cycle 24a   Wnet \t =", Double.toString(this.Wnet) + " Joules", false);
        if (!this.jCheckRapport.isSelected()) {
            NL();
        }

        this.Inserer("Etats énérgétiques \t ", "--------", false);


        // Pressions aux quatre états
        dd = 1.0 / ((this.VD + this.VP + this.VMT) / this.m);
        this.P1 = this.R * dd * this.T1;
        // Pour avoir en Bar
        this.P1 = this.P1 / 100000.0;
        this.Inserer("Pression en 1\t =", Double.toString(this.P1) + " -  Kg / cm²", false);
        dd = 1.0 / ((this.VD + this.VMT) / this.m);
        this.P2 = this.R * dd * this.T1;
        // Pour avoir en Bar
        this.P2 = this.P2 / 100000.0;
        this.Inserer("Pression en 2\t =", Double.toString(this.P2) + " -  Kg / cm²", false);
        // P3 reuses the dd set for P2, since states 2 and 3 share the volume VD + VMT. dd is
        // recomputed for P4.
        this.P3 = this.R * dd * this.T3;
        // Pour avoir en Bar
        this.P3 = this.P3 / 100000.0;
        this.Inserer("Pression en 3\t =", Double.toString(this.P3) + " -  Kg / cm²", false);
        dd = 1.0 / ((this.VD + this.VP + this.VMT) / this.m);
        this.P4 = this.R * dd * this.T3;
        this.P4 = this.P4 / 100000.0;
        this.Inserer("Pression en 4\t =", Double.toString(this.P4) + " -  Kg / cm²", false);

        if (!this.jCheckRapport.isSelected()) {
            NL();
        }

        // Refroidissement isochore 1' => 1 : Q11' = m . Cv . [T1 - T1']
        this.Q11p = this.m * this.Cv * (this.T1 - this.T1p);
        this.Inserer("Refroidissement Isochore Q1_1'\t =", Double.toString(this.Q11p) + " Joules", false);

        /**
         * Compression isotherme
         * Q12 = m . R . T1 . ln {[Vd +KT1]/ [Vd +Vp +KT1]} où K est définie éq 9
         */
        this.Q12 = this.m * this.R * this.T1 * (Math.log((this.VD + this.KT1) / (this.VD + this.VP + this.KT1)));
        this.Inserer("Compression Isotherme Q1_2 \t =", Double.toString(this.Q12) + " Joules", false);

        /*
         * Chauffage isochore
         * Q23 = m . Cv . [T3 - T1]
         */
        this.Q23 = this.m * this.Cv * (this.T3 - this.T1);
        this.Inserer("Chauffage Isochore Q2_3 \t =", Double.toString(this.Q23) + " Joules", false);

        // Chauffage isochore jusqu'à la température T3' du régénérateur
        this.Q23p = this.m * this.Cv * (this.T3p - this.T1);
        this.Inserer("Chauffage Isochore Q2_3'\t =", Double.toString(this.Q23p) + " Joules", false);

        /**
         * Chauffage Isochore
         * Q33' = [1-e] . m . Cv . [T3-T1] 
         */
        this.Q33p = (1.0 - this.e) * this.m * this.Cv * (this.T3 - this.T1);
        this.Inserer("Chauffage Isochore Q3_3' \t =", Double.toString(this.Q33p) + " Joules", false);
        // Expansion isotherme
        // Q34 = m . R . T3 . ln {[Vd +Vp +KT3]/ [Vd +KT3]}
        this.Q34 = this.m * this.R * this.T3 * (Math.log((this.VD + this.VP + this.KT3) / (this.VD + KT3)));
        this.Inserer("Expansion isotherme  Q3_4 \t =", Double.toString(this.Q34) + " Joules", false);
        /**
         * Refroidissement Isochore
         * Q41 = m . Cv . [T1 - T3]
         * T1 < T3 donc signe -
         */
        this.Q41 = this.m * this.Cv * (this.T1 - this.T3);
        this.Inserer("Refroidissement Isochore Q4_1 \t =", Double.toString(this.Q41) + " Joules", false);
        // Refroidissement 4 => 1' : Q41' = m . Cv . [T1' - T3]
        this.Q41p = this.m * this.Cv * (this.T1p - this.T3);
        this.Inserer("Refroidissement Isochore Q4_1' \t =", Double.toString(this.Q41p) + " Joules", false);


        // Chaleurs apportée et évacuée
        this.Qe = this.Q33p + this.Q34;
        this.Qs = this.Q11p + this.Q12;   
        this.Inserer("Qe = Q 33' + Q 34 \t =", Double.toString(this.Qe) + " Joules", false);
        this.Inserer("Qs = Q 1'1 + Q 12 \t =", Double.toString(this.Qs) + " Joules", false);
        this.NL();

        /**
         * BILAN NET en TRAVAIL
         * Wnet = -(Qe+Qs)
         */
        this.Wnet = -(this.Q33p + this.Q34 + this.Q11p + this.Q12);
        this.Inserer("Travail net par cycle Wnet \t =", Double.toString(this.Wnet) + " Joules", false);
        this.NL();

        if (!this.jCheckRapport.isSelected()) {
            NL();
        }
        // Per-second figures multiply per-cycle values by RPS, so one revolution is counted as one
        // cycle.
        this.Inserer("Bilan énergétique du moteur par seconde à " + Double.toString(this.RPM) + " Tours / mn", "", true);
        this.NL();
        // With the defaults: 258.0 × 8.333 ≈ 2150 J supplied and −221.2 × 8.333 ≈ −1843 J rejected
        // each second.
        this.Inserer("Chaleur apportée Qe\t =", Double.toString(this.Qe * this.RPS) + " Joules", true);
        this.Inserer("Chaleur évacuée Qs\t =", Double.toString(this.Qs * this.RPS) + " Joules", true);
        this.NL();
        // Per-cycle values are multiplied by revolutions per second. With the defaults, -36.8 J ×
        // 500 / 60 ≈ -306 W; the sign follows Wnet.
        this.Inserer("Puissance \t =", Double.toString(this.Wnet * this.RPS) + " Watts", true);
        // Converts watts with 735.5 W per CV, about −0.417 CV with the defaults.
        this.Inserer("Puissance \t =", Double.toString(this.Wnet * this.RPS / 735.5) + " CV", true);


        // Efficacité thermique : - Wnet / Qe
        this.Et = -(this.Wnet / this.Qe);

        // Efficacité de Carnot : 1 - T1 / T3
        double Ec = 1.0 - (this.T1 / this.T3);
        this.NL();
        this.Inserer("Efficacité Thermique Et \t =", Double.toString(this.Et), true);
        this.Inserer("Efficacité de Carnot \t =", Double.toString(Ec), true);
        this.NL();

        // Pression moyenne des quatre états
        this.Pm = (this.P1 + this.P2 + this.P3 + this.P4) / 4.0;

        this.Inserer("Pression effective moyenne \t =", Double.toString(this.Pm) + " kg / cm²", true);
        this.NL();

        // Diamètre d'un piston dont la course est égale au diamètre
        double raise = 1.0 / 3.0;
        // With stroke equal to diameter, VP = π·D³ / 4, so D = (4·VP / π)^(1/3). With the
        // defaults, (4 × 377e-6 / π)^(1/3) ≈ 0.0783 m, shown as 7.83 after the ×100. It uses VP as
        // left by the optional automatic step.
        this.DiamPiston = Math.pow((4 * this.VP / Math.PI), raise);
        this.DiamPiston = this.DiamPiston * 100;
        this.Inserer("Diamètre du piston de travail = \t", Double.toString(this.DiamPiston), true);
        // π × 3.915² ≈ 48.2 with the defaults, in the squared units of DiamPiston.
        this.SurfPiston = Math.PI * Math.pow((this.DiamPiston / 2), 2);
        this.Inserer("surface du piston de travail = \t", Double.toString(this.SurfPiston), true);
        // Product of that area and P3, the highest of the four pressures with the defaults: 48.2 ×
        // 3.716 ≈ 179. One bar on one cm² is 10 N, so the printed figure counts tens of newtons.
        this.Inserer("Force maximum  = \t", Double.toString(this.SurfPiston * this.P3), true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // invokeLater builds and shows the frame on the event dispatch thread, where all the
        // handlers then run. args are not read.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                new NewJFrame().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private javax.swing.JButton jButton1;
    /**
     * jCheckRapport filters lines in Inserer and guards the blank lines in the handler. jCheckVP
     * switches on the automatic VP step.
     */
    private javax.swing.JCheckBox jCheckRapport, jCheckVP;
    private javax.swing.JLabel jLabel1, jLabel10, jLabel11, jLabel12, jLabel13, jLabel14, jLabel15, jLabel16, jLabel17, jLabel18, jLabel19, jLabel2, jLabel20, jLabel21, jLabel22, jLabel23, jLabel24, jLabel25, jLabel26, jLabel27, jLabel28, jLabel29, jLabel3, jLabel30, jLabel31, jLabel32, jLabel33, jLabel34, jLabel35, jLabel36, jLabel37, jLabel38, jLabel39, jLabel4, jLabel40, jLabel41, jLabel42, jLabel43, jLabel44, jLabel5, jLabel6, jLabel7, jLabel8, jLabel9, jLabelGaz, jLabelGaz1, jLabelGaz2;
    /**
     * Raw JList fed by the anonymous model in initComponents. Its selected index selects the gas
     * constants.
     */
    private javax.swing.JList jListGaz;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1, jMenuSauve;
    private javax.swing.JScrollPane jScrollPane1, jScrollPane2;
    private javax.swing.JTextArea jTextArea1;
    /**
     * Editable fields hold the inputs as text, read again on each run. Read-only ones mirror
     * converted or derived values and keep the last run's numbers.
     */
    private javax.swing.JTextField jTextCr, jTextEff, jTextGaz, jTextPBars, jTextPr, jTextRPM, jTextT1, jTextT3, jTextTR, jTextTchaud, jTextTfeed, jTextTfroid, jTextVD, jTextVMc, jTextVMf, jTextVMr, jTextVP, jTextVPc, jTextVdc, jTextVfeed, jTextVmccc, jTextVmfcc, jTextVmrcc, jTexte, jTextm;
    // End of variables declaration

}
