/*
 * Runs end-to-end checks of the Stirling calculator window. Each test starts the application
 * through its main method, waits for a showing NewJFrame and disposes it afterwards. Every read or
 * write of a Swing component goes through onEdt, which runs the step on the event thread and
 * rethrows its exception in the test thread. Text fields are reached by reflection on NewJFrame's
 * private field names, and buttons and menu items by their exact label through a recursive
 * component search. File dialogs are driven by clicking the menu item asynchronously, polling for
 * the chooser window, then approving or cancelling it.
 */
package lorvodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Drives the window that NewJFrame.main opens, on the display given by xvfb-run: its fields,
 * its Calculer button, its boxes, its gas list and the file dialogs of the Fichiers menu.
 */
class NewJFrameTest {

    /**
     * saveThenLoadRestoresInputs pairs index i here with the property key at the same index, so
     * adding or moving a field here needs the same change in its keys array.
     */
    private static final String[] INPUTS = {"jTextTchaud", "jTextTfroid", "jTextVdc", "jTextVPc",
        "jTextVmccc", "jTextVmrcc", "jTextVmfcc", "jTextPr", "jTextEff", "jTextTfeed", "jTextRPM"};

    /**
     * Set by start before each test and read by every helper; it stays null until a showing
     * NewJFrame is found.
     */
    private NewJFrame frame;

    /**
     * JUnit gives each test a fresh directory, so saved property files never carry over between
     * tests.
     */
    @TempDir
    Path dir;

    @BeforeEach
    void start() throws Exception {
        // The window may appear after main returns, so the loop polls Frame.getFrames on the event
        // thread every 50 ms for up to 20 s instead of looking once.
        NewJFrame.main(new String[0]);
        long end = System.currentTimeMillis() + 20000;
        while (frame == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            frame = onEdt(() -> {
                for (Frame f : Frame.getFrames()) {
                    // Frame.getFrames also lists frames disposed by earlier tests, so isShowing is
                    // what selects the one opened now.
                    if (f instanceof NewJFrame && f.isShowing()) {
                        return (NewJFrame) f;
                    }
                }
                return null;
            });
        }
        assertTrue(frame != null, "la fenêtre ne s'est pas ouverte");
    }

    @AfterEach
    void close() throws Exception {
        onEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    @Test
    void startShowsTitleAndAir() throws Exception {
        assertEquals("Calcul d'un moteur stirling", onEdt(frame::getTitle));
        assertEquals("287.0", text("jTextGaz"));
        assertEquals("650.0", text("jTextTchaud"));
    }

    @Test
    void calculerOnDefaults() throws Exception {
        click(button("Calculer"));
        // Each temperature is its Celsius input plus 273.15 (650 → 923.15, 65 → 338.15), and TR is
        // their mean: (923.15 + 338.15) / 2 = 630.65.
        assertEquals("923.15", text("jTextT3"));
        assertEquals("338.15", text("jTextT1"));
        assertEquals("630.65", text("jTextTR"));
        // (VD + VP + VMT) / (VD + VMT) = 1520 / 1143, dead volumes counted from the first click
        assertEquals(1.3298, Double.parseDouble(text("jTextCr")), 1e-4);
        // filled at VD + VP / 2 + VMT = 1331.5 cm3
        assertEquals(1.6032e-3, Double.parseDouble(text("jTextm")), 1e-7);
        String report = text("jTextArea1");
        // value reads the number after '=' on the first report line starting with each label; the
        // 0.05 and 0.1 tolerances absorb the rounding of the printed figures.
        assertEquals(-36.8, value(report, "Bilan de travail par cycle"), 0.05);
        assertEquals(-36.8, value(report, "Travail net par cycle Wnet"), 0.05);
        assertEquals(-306.4, value(report, "Puissance"), 0.1);
    }

    @Test
    void rapportKeepsOnlySummaryLines() throws Exception {
        // Rapport is clicked before Calculer, so the report written by that calculation must hold
        // the summary lines and lack the detailed ones checked below.
        click(button("Rapport"));
        click(button("Calculer"));
        String report = text("jTextArea1");
        assertTrue(report.contains("Puissance"));
        assertTrue(report.contains("Masse de gaz"));
        assertFalse(report.contains("Pression en 1"));
        assertFalse(report.contains("Travail net par cycle Wnet"));
    }

    @Test
    void vpAutomatiqueWritesVpAndCr() throws Exception {
        // Clicked before Calculer, so the calculation itself must overwrite jTextVPc and jTextCr.
        click(button("VP Automatique"));
        click(button("Calculer"));
        assertEquals(939.4, Double.parseDouble(text("jTextVPc")), 0.1);
        assertEquals(1.73, Double.parseDouble(text("jTextCr")), 0.005);
    }

    @Test
    void vpAutomatiqueStaysPositiveWhenColdIsAboveHot() throws Exception {
        type("jTextTchaud", "65.0");
        type("jTextTfroid", "650.0");
        // With the temperatures swapped, the expected VP below is the one computed from the
        // defaults' order, so the hotter value is treated as hot.
        click(button("VP Automatique"));
        click(button("Calculer"));
        // 543 × (1 - 338.15 / 923.15)
        assertEquals(344.1, Double.parseDouble(text("jTextVPc")), 0.1);
    }

    @Test
    void gasListSetsConstantsForLaterCalculations() throws Exception {
        JList<?> list = component(JList.class);
        onEdt(() -> {
            // Index 3 must write 2077.0 into jTextGaz at once, before any calculation is run.
            list.setSelectedIndex(3);
            return null;
        });
        assertEquals("2077.0", text("jTextGaz"));
        click(button("Calculer"));
        // m = Pr / R × Vfeed / Tfeed, with Vfeed = VD + VP / 2 + VMT
        double m = 101300.0 / 2077.0 * (543.0 + 377.0 / 2.0 + 600.0) / 1e6 / 293.15;
        assertEquals(m, Double.parseDouble(text("jTextm")), 1e-9);
        // The heat line is checked as m × 3140 × (T3 − T1) ≈ 2.215e-4 × 3140 × 585 ≈ 406.9; the
        // trailing space in the label narrows which lines startsWith accepts.
        assertEquals(m * 3140.0 * (923.15 - 338.15), value(text("jTextArea1"), "Chauffage Isochore Q2_3 "), 1e-6);

        onEdt(() -> {
            // Clearing the selection must bring back the 287.0 constant, and with it the default
            // mass checked in calculerOnDefaults.
            list.clearSelection();
            return null;
        });
        assertEquals("287.0", text("jTextGaz"));
        click(button("Calculer"));
        assertEquals(1.6032e-3, Double.parseDouble(text("jTextm")), 1e-7);
    }

    @Test
    void saveThenLoadRestoresInputs() throws Exception {
        File file = dir.resolve("moteur.properties").toFile();
        type("jTextTchaud", "700.0");
        type("jTextRPM", "800");
        String[] saved = new String[INPUTS.length];
        for (int i = 0; i < INPUTS.length; i++) {
            saved[i] = text(INPUTS[i]);
        }
        menu("Sauver les paramètres", file);

        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(file)) {
            p.load(in);
        }
        String[] keys = {"T3", "T1", "VD", "VP", "VMc", "VMr", "VMf", "Pr", "eff", "Tfeed", "Rpm"};
        // The size check makes sure nothing beyond these eleven keys is written to the file.
        assertEquals(keys.length, p.size());
        for (int i = 0; i < keys.length; i++) {
            assertEquals(saved[i], p.getProperty(keys[i]), keys[i]);
        }

        // Calculer fills the report first, so the final assertion shows that loading empties it.
        click(button("Calculer"));
        // Every input is overwritten with 1.0, so each one must come back from the file for the
        // loop below to pass.
        for (String name : INPUTS) {
            type(name, "1.0");
        }
        menu("Charger les paramètres", file);
        for (int i = 0; i < INPUTS.length; i++) {
            assertEquals(saved[i], text(INPUTS[i]), INPUTS[i]);
        }
        assertEquals("", text("jTextArea1"));
    }

    @Test
    void loadingAMissingFileLeavesInputs() throws Exception {
        type("jTextTchaud", "700.0");
        click(button("Calculer"));
        // A file that does not exist must leave both the inputs and the previous report untouched.
        menu("Charger les paramètres", dir.resolve("absent.properties").toFile());
        assertEquals("700.0", text("jTextTchaud"));
        assertEquals("543.0", text("jTextVdc"));
        assertTrue(text("jTextArea1").contains("Puissance"));
    }

    @Test
    void cancelledSaveWritesNothing() throws Exception {
        click(button("Calculer"));
        // The file is selected but the dialog is cancelled, so no file may appear.
        menu("Sauver les paramètres", dir.resolve("non.properties").toFile(), false);
        assertFalse(Files.exists(dir.resolve("non.properties")));
        assertTrue(text("jTextArea1").contains("Puissance"));
    }

    /** Clicks a Fichiers item, then picks the file in the dialog it opens and approves it. */
    private void menu(String item, File file) throws Exception {
        menu(item, file, true);
    }

    /** Clicks a Fichiers item, picks the file in its dialog, then approves or cancels. */
    private void menu(String item, File file, boolean approve) throws Exception {
        AbstractButton b = button(item);
        // invokeLater instead of onEdt: the click opens a file dialog that blocks until it is
        // closed, so waiting on the click here would never return.
        EventQueue.invokeLater(b::doClick);
        JFileChooser chooser = showingChooser();
        onEdt(() -> {
            chooser.setSelectedFile(file);
            if (approve) {
                chooser.approveSelection();
            } else {
                chooser.cancelSelection();
            }
            return null;
        });
        // One more round trip to the event thread, so work queued after the approval or
        // cancellation runs before the test reads any field.
        onEdt(() -> null);
    }

    private JFileChooser showingChooser() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            JFileChooser c = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    // The chooser sits in its own dialog window, so the main frame is skipped and
                    // only showing windows are searched.
                    if (w.isShowing() && w != frame) {
                        JFileChooser found = find(w, JFileChooser.class, null);
                        if (found != null) {
                            return found;
                        }
                    }
                }
                return null;
            });
            if (c != null) {
                return c;
            }
            Thread.sleep(50);
        }
        // Reached only when no chooser shows within 20 s, failing the test instead of hanging.
        throw new AssertionError("aucun sélecteur de fichier ouvert");
    }

    /**
     * Takes the first space-separated token after the first '=', so a line "X = 1.5 unit" yields
     * 1.5; a matching line without '=' is parsed whole and throws NumberFormatException.
     */
    private static double value(String report, String label) {
        for (String line : report.split("\n")) {
            if (line.startsWith(label)) {
                String rest = line.substring(line.indexOf('=') + 1).trim();
                return Double.parseDouble(rest.split(" ")[0]);
            }
        }
        throw new AssertionError("ligne absente du rapport : " + label);
    }

    private String text(String name) throws Exception {
        JTextComponent c = (JTextComponent) field(name);
        return onEdt(c::getText);
    }

    private void type(String name, String value) throws Exception {
        JTextComponent c = (JTextComponent) field(name);
        onEdt(() -> {
            c.setText(value);
            return null;
        });
    }

    private void click(AbstractButton b) throws Exception {
        onEdt(() -> {
            b.doClick();
            return null;
        });
    }

    private Object field(String name) throws Exception {
        // Relies on NewJFrame's private field names; renaming one makes getDeclaredField throw
        // NoSuchFieldException.
        java.lang.reflect.Field f = NewJFrame.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(frame);
    }

    private AbstractButton button(String label) throws Exception {
        AbstractButton b = onEdt(() -> {
            // The first menu's popup is searched before the content pane, so a menu item wins over
            // a window button with the same label.
            AbstractButton inMenu = find(frame.getJMenuBar().getMenu(0).getPopupMenu(), AbstractButton.class, label);
            return inMenu != null ? inMenu : find(frame.getContentPane(), AbstractButton.class, label);
        });
        assertTrue(b != null, label);
        return b;
    }

    private <T> T component(Class<T> type) throws Exception {
        return onEdt(() -> find(frame.getContentPane(), type, null));
    }

    private static <T> T find(Component c, Class<T> type, String label) {
        // The cast to AbstractButton happens only when a label is given, so a label must be passed
        // only with AbstractButton or a subtype.
        if (type.isInstance(c) && (label == null || label.equals(((AbstractButton) c).getText()))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            // Children are searched depth-first in their order, and the first match is returned.
            for (Component child : ((Container) c).getComponents()) {
                T found = find(child, type, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Must run off the event thread: invokeAndWait throws an Error when called from it. Checked
     * exceptions from the task are caught inside and rethrown here unchanged.
     */
    private static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }
}
