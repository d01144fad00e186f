/*
 * Builds the laboratory window: a circuit-type Choice, five circuit panels stacked on one
 * rectangle, a complex-number format radio pair and a clickable title, all placed by absolute
 * bounds. Picking a circuit type hides every panel but one. Switching the format writes the choice
 * into the static Fmt.reim and then asks each panel to rewrite itself. Clicking the title opens a
 * Blad window. main hosts the applet in a Frame, calling init and then start before sizing the
 * frame.
 */
package cyrono;

import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Applet1 extends Applet {
  boolean isStandalone = false;
  Choice typObwodu = new Choice();
  Label typObwoduL = new Label("Typ obwodu:");
  Panel_gg panel_gg = new Panel_gg();
  Panel_gz panel_gz = new Panel_gz();
  Panel_gt panel_gt = new Panel_gt();
  Panel_tt panel_tt = new Panel_tt();
  Panel_tg panel_tg = new Panel_tg();
  Label tytul = new Label();
  Label fmt_l = new Label("Format liczb zespolonych:");
  CheckboxGroup fmt_cmp = new CheckboxGroup();
  Checkbox fmt1 = new Checkbox("A+Bj", true, fmt_cmp); //format liczb zespolonych
  Checkbox fmt2 = new Checkbox("Me^jF", false, fmt_cmp);

  //Construct the applet
  public Applet1() {
  }

  //Initialize the applet
  public void init() {
    try {
      // Any exception while building the interface is only printed, so the applet still shows
      // whatever was added before the failure.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.setSize(640, 480);
    // With a null layout nothing is positioned automatically, so every component below needs
    // setBounds or it stays at zero size.
    this.setLayout(null);
    this.setBackground(new Color(220, 220, 230));

    tytul.setAlignment(Label.CENTER);
    tytul.setText("Wirtualne Laboratorium");
    tytul.setFont(new Font("", Font.BOLD, 16));
    tytul.setBounds(330, 22, 298, 26);
    typObwoduL.setBounds(26, 22, 80, 24);
    typObwodu.setBounds(108, 22, 150, 24);

    // All five panels share one rectangle and visibility alone decides which one is seen, so
    // exactly one should be visible at a time.
    panel_gg.setBounds(26, 62, 592, 370);
    panel_gz.setBounds(26, 62, 592, 370);
    panel_gt.setBounds(26, 62, 592, 370);
    panel_tt.setBounds(26, 62, 592, 370);
    panel_tg.setBounds(26, 62, 592, 370);
    panel_gg.setLayout(null);
    panel_gz.setLayout(null);
    panel_gt.setLayout(null);
    panel_tt.setLayout(null);
    panel_tg.setLayout(null);
    panel_gg.setBackground(new Color(192, 192, 240));
    panel_gz.setBackground(new Color(192, 192, 240));
    panel_gt.setBackground(new Color(192, 192, 240));
    panel_tt.setBackground(new Color(192, 192, 240));
    panel_tg.setBackground(new Color(192, 192, 240));
    // The first item is the initial selection, which is why panel_gz starts visible below: it is
    // the panel the handler maps to "Gwiazda-gwiazda".
    typObwodu.addItem("Gwiazda-gwiazda");
    typObwodu.addItem("Gwiazda-trójkąt");
    typObwodu.addItem("Trójkąt-trójkąt");
    typObwodu.addItem("Trójkąt-gwiazda");
    typObwodu.addItem("Eksperyment");
    typObwodu.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        typObwoduAkcja(e);
      }
    });
    this.add(typObwodu);
    this.add(typObwoduL);
    this.add(panel_gg);
    this.add(panel_gz);
    this.add(panel_gt);
    this.add(panel_tt);
    this.add(panel_tg);
    this.add(tytul);
    panel_gg.setVisible(false);
    panel_gz.setVisible(true);
    panel_gt.setVisible(false);
    panel_tt.setVisible(false);
    panel_tg.setVisible(false);
    fmt_l.setBounds(26, 440, 150, 20);
    this.add(fmt_l);
    fmt1.setBounds(186, 440, 80, 20);
    fmt2.setBounds(266, 440, 80, 20);
    this.add(fmt1);
    this.add(fmt2);
    // Set to match fmt1 starting checked, so the flag and the radio buttons start in step.
    Fmt.reim = true; //domyslny format liczb zespolonych
    // Both radio buttons share one handler that reads only fmt1's state, so the result is the same
    // whichever button fires the event.
    fmt1.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        fmt_changed(e);
      }
    });
    fmt2.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        fmt_changed(e);
      }
    });

    // zarejestrowanie wpisu o programie
    tytul.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // The Blad window shows itself from its constructor and closes through its own OK button,
        // so no reference to it is kept.
        new Blad("O programie:");
      }

      public void mouseEntered(MouseEvent e) {
        tytul.setForeground(Color.red);
      }

      public void mouseExited(MouseEvent e) {
        tytul.setForeground(Color.black);
      }

    });

  }

  //Start the applet
  public void start() {
  }

  //Main method: the host's part, for a run without an applet host
  public static void main(String[] args) {
    Applet1 applet = new Applet1();
    applet.isStandalone = true;
    Frame frame = new Frame("Wirtualne Laboratorium");
    frame.add(applet);
    applet.init();
    applet.start();
    // getSize returns the 640x480 set in jbInit, so init must run first; pack then sizes the frame
    // around that preferred size.
    applet.setPreferredSize(applet.getSize());
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }

  /**
   * Shows exactly one panel for the selected label and hides the other four. "Eksperyment" maps to
   * panel_gg and "Gwiazda-gwiazda" to panel_gz; the remaining three items map to panel_gt,
   * panel_tt and panel_tg in Choice order.
   */
  public void typObwoduAkcja(ItemEvent e) {
    if (e.getItemSelectable() == typObwodu) {
      if (((Choice) e.getItemSelectable()).getSelectedItem() == "Eksperyment") {
        panel_gg.setVisible(true);
        panel_gz.setVisible(false);
        panel_gt.setVisible(false);
        panel_tt.setVisible(false);
        panel_tg.setVisible(false);
      }
      if (((Choice) e.getItemSelectable()).getSelectedItem() == "Gwiazda-gwiazda") {
        panel_gg.setVisible(false);
        panel_gz.setVisible(true);
        panel_gt.setVisible(false);
        panel_tt.setVisible(false);
        panel_tg.setVisible(false);
      }
      if (((Choice) e.getItemSelectable()).getSelectedItem() == "Gwiazda-trójkąt") {
        panel_gg.setVisible(false);
        panel_gz.setVisible(false);
        panel_gt.setVisible(true);
        panel_tt.setVisible(false);
        panel_tg.setVisible(false);
      }
      if (((Choice) e.getItemSelectable()).getSelectedItem() == "Trójkąt-trójkąt") {
        panel_gg.setVisible(false);
        panel_gz.setVisible(false);
        panel_gt.setVisible(false);
        panel_tt.setVisible(true);
        panel_tg.setVisible(false);
      }
      if (((Choice) e.getItemSelectable()).getSelectedItem() == "Trójkąt-gwiazda") {
        panel_gg.setVisible(false);
        panel_gz.setVisible(false);
        panel_gt.setVisible(false);
        panel_tt.setVisible(false);
        panel_tg.setVisible(true);
      }
    }

  }

  //Paint the applet
  public void paint(Graphics g) {
  }

  /**
   * The flag is written before any rewrite call, so every panel redraws in the newly chosen
   * format; true means the A+Bj form.
   */
  void fmt_changed(ItemEvent e) {
    Fmt.reim = fmt1.getState();
    panel_gz.rewrite();
    panel_gt.rewrite();
    panel_tt.rewrite();
    panel_tg.rewrite();
    panel_gg.rewrite();
  }
}
