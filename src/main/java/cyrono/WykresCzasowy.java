/*
 * Opens a window that plots, against time, sine waves built from the complex values of an Obwod,
 * and the product of a voltage and a current wave for each of three phases. jbInit copies the
 * chosen values into the wektor table through initWektory (which value lands in which slot depends
 * on obwod1.typ). It then computes the scaling maxima, lays out the controls along the bottom edge
 * and wires every listener. Each signal or power checkbox sets one entry of wektorWidoczny and
 * requests a repaint, and paint draws the visible slots in one of three arrangements picked by the
 * grupuj Choice. Two vertical cursor lines are drawn in XOR mode, so drawing a line twice erases
 * it. Mouse handlers drag these lines and show their positions as time or as degrees, and resizing
 * or regrouping resets the cursor through flagaZmRozm.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;

/**
 * Uses absolute positioning (null layout), so every control's bounds are computed by hand from
 * xMax and yMax, once in jbInit and again in zmRozm.
 */
public class WykresCzasowy
    extends Frame {

    /**
     * Source of the complex circuit values; its typ field (0 to 4 in initWektory) decides which
     * value fills each slot and which extra curves paint draws.
     */
    Obwod obwod1;

    Button zamknij = new Button("Zamknij");
    Choice grupuj = new Choice();


    Checkbox e1_v = new Checkbox("e1", true, null);
    Checkbox e2_v = new Checkbox("e2", true, null);
    Checkbox e3_v = new Checkbox("e3", true, null);

    /**
     * Labelled in initWektory once the circuit type is known, hence the empty text here.
     */
    Checkbox u1_v = new Checkbox("", true, null);
    Checkbox u2_v = new Checkbox("", true, null);
    Checkbox u3_v = new Checkbox("", true, null);

    Checkbox i1_v = new Checkbox("i1", true, null);
    Checkbox i2_v = new Checkbox("i2", true, null);
    Checkbox i3_v = new Checkbox("i3", true, null);

    /**
     * Slots 9 to 11 hold extra quantities whose meaning differs by circuit type; initWektory
     * either labels these boxes or hides them.
     */
    Checkbox x1_v = new Checkbox("", true, null);
    Checkbox x2_v = new Checkbox("", true, null);
    Checkbox x3_v = new Checkbox("", true, null);

    Checkbox p1_v = new Checkbox("p1", true, null);
    Checkbox p2_v = new Checkbox("p2", true, null);
    Checkbox p3_v = new Checkbox("p3", true, null);

    /**
     * Starts unticked; toggling it shows or hides the cursor lines and the k1, k2 and difference
     * readouts through kursor_sel.
     */
    Checkbox kursor_v = new Checkbox("Kursor", false, null);
    /**
     * kursorT and kursorFi form a radio group: t shows cursor positions as time using frequency,
     * the other shows them as phase in degrees.
     */
    CheckboxGroup kursorFiT = new CheckboxGroup();
    Checkbox kursorT = new Checkbox("t", true, kursorFiT);
    Checkbox kursorFi = new Checkbox("\u03D5", false, kursorFiT);
    Label kursor1 = new Label("k1=");
    Label kursor2 = new Label("k2=");
    Label kursor3 = new Label("k2-k1=");
    Color czarny = new Color(0, 0, 0);
    Color bialy = new Color(255, 255, 255);
    /**
     * Shared loop counter used by paint, getMaxP, the Color drawSine, the seven-argument drawP,
     * grupuj_ch and myszRuch; the slot-based drawSine uses a local px instead, so paint can call
     * it inside its own index loops without disturbing them.
     */
    int index;

    /**
     * Current frame width and height in pixels; curves run horizontally from x = 20 to xMax - 60
     * and the cursor lines vertically from y = 20 to yMax - 120, with the controls in three rows
     * below.
     */
    int xMax;
    int yMax;
    /**
     * Height in pixels of each panel, recomputed in every paint from yMax and the grouping mode.
     */
    int wMax;
    /**
     * Scale maxima set once in jbInit; a slot whose magnitude equals its maximum fills its panel's
     * half-height less 10 px.
     */
    double maxVectE;
    double maxVectI;
    double maxVectP;
    /**
     * Pixels per radian of the sine argument: at 30.0 one full period spans 2π·30 ≈ 188 px;
     * grupuj_ch switches it to 80.0 for the single-panel mode.
     */
    double tSkala = 30.0;
    /**
     * 0 gives one panel per phase (A, B, C), 1 one panel per quantity (U, I, P), 2 all selected
     * curves on one panel; set by grupuj_ch.
     */
    int grupujWg = 0;
    /**
     * X pixel positions of the two cursor lines; both start at 20, the time origin, and the second
     * is moved by one pixel whenever they coincide before drawing.
     */
    int[] kursor = new int[2];
    /**
     * Which cursor, 0 or 1, a drag moves; meaningful only while flagaEdycji is true, from a press
     * near a line until the release or until the pointer leaves the plot.
     */
    int kursorEdytowany = 0;
    boolean flagaEdycji = false;
    /**
     * Set on resize and on regrouping; the next paint switches the cursor off and hides its
     * controls.
     */
    boolean flagaZmRozm = true;
    /**
     * Set when a signal checkbox changes; paint then redraws the two cursor lines once and clears
     * it, so the later direct paint(g) calls from the mouse handlers don't XOR the lines away
     * again.
     */
    boolean flagaZmSygn = false;

    /**
     * One row per slot 0 to 11; column 0 holds the real part and column 1 the imaginary part,
     * copied in by dodajWektor.
     */
    double[][] wektor = new double[12][4];
    /**
     * Entries 0 to 11 mirror the signal slots; entries 12 to 14 switch the power curves of phases
     * 1 to 3, since drawP checks w + 12.
     */
    boolean[] wektorWidoczny = new boolean[15];
    /**
     * Colours packed as 0xRRGGBB per slot; drawP colours each power curve with its voltage slot's
     * colour.
     */
    int kolor[] = new int[14];
    /**
     * Used only to turn cursor positions into time; the one-argument constructor leaves it at 0.0.
     */
    double frequency;

    /**
     * Builds the window at once; an exception during setup is printed rather than thrown.
     */
    public WykresCzasowy(Obwod o1) {
        obwod1 = o1;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the frequency from the text field before jbInit; text that is not a number falls back
     * to 1.0.
     */
    public WykresCzasowy(Obwod o1, TextField tf) {
        obwod1 = o1;
        try {
            frequency = Double.valueOf(tf.getText()).doubleValue();
        }
        catch (NumberFormatException e) {
            frequency = 1.0;
        }

        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Order matters: initWektory must fill the slots and labels before they are used, and getSize
     * is read after setSize so the controls are placed against the 640 × 480 frame.
     */
    private void jbInit() throws Exception {
        setLocation(100, 100);
        setSize(640, 480);
        setLayout(null);
        setVisible(true);
        setTitle("Wykres czasowy");
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        initWektory();
        initKolory();

        xMax = this.getSize().width;
        yMax = this.getSize().height;
        // Voltage scale: for typ below 2 the largest of e1..e3, for typ 2 and 3 the largest of
        // u12, u23, u31, otherwise the largest of e12, e23, e31.
        if (obwod1.typ < 2) {
            maxVectE = Math.max(Complex.abs(obwod1.e1),
                                Math.max(Complex.abs(obwod1.e2), Complex.abs(obwod1.e3)));
        }
        else if (obwod1.typ < 4) {
            maxVectE = Math.max(Complex.abs(obwod1.u12),
                                Math.max(Complex.abs(obwod1.u23), Complex.abs(obwod1.u31)));
        }
        else {
            maxVectE = Math.max(Complex.abs(obwod1.e12),
                                Math.max(Complex.abs(obwod1.e23), Complex.abs(obwod1.e31)));
        }
        // For typ 2 and 3 the current scale also covers i12, i23 and i31, which fill slots 6 to 8
        // in those types.
        if (obwod1.typ > 1 && obwod1.typ < 4) {
            maxVectI = Math.max(Complex.abs(obwod1.i1),
                                Math.max(Complex.abs(obwod1.i2), Complex.abs(obwod1.i3)));
            maxVectI = Math.max(Math.max(maxVectI, Complex.abs(obwod1.i12)),
                                Math.max(Complex.abs(obwod1.i23), Complex.abs(obwod1.i31)));
        }
        else {
            maxVectI = Math.max(Complex.abs(obwod1.i1),
                                Math.max(Complex.abs(obwod1.i2), Complex.abs(obwod1.i3)));
        }

        // Headroom: the largest current reaches 1/1.25 = 80% of the limit; with an 80 px panel the
        // limit is 80/2 - 10 = 30 px and the largest current is drawn 24 px high.
        maxVectI = 1.25 * maxVectI;

//Moc        
        if (obwod1.typ > 1 && obwod1.typ < 4) {
            // The power scale uses the same pairs paint multiplies (slots 3 to 5 with 6 to 8):
            // line quantities for typ 2 and 3, phase quantities otherwise.
            maxVectP = getMaxP(obwod1.u12, obwod1.i12, obwod1.u23, obwod1.i23,
                               obwod1.u31, obwod1.i31);
        }
        else {
            maxVectP = getMaxP(obwod1.u1, obwod1.i1, obwod1.u2, obwod1.i2,
                               obwod1.u3, obwod1.i3);
        }

        // Both cursors start at x = 20; the first time they are drawn the second is nudged to 21
        // so the two XOR lines don't cancel.
        kursor[0] = 20;
        kursor[1] = 20;
        kursor1.setBackground(czarny);
        kursor2.setBackground(czarny);
        kursor3.setBackground(czarny);
        kursor1.setForeground(bialy);
        kursor2.setForeground(bialy);
        kursor3.setForeground(bialy);
        // The cursor readouts stay hidden until the Kursor checkbox is ticked.
        kursor1.setVisible(false);
        kursor2.setVisible(false);
        kursor3.setVisible(false);
        // Bottom controls are placed relative to yMax and xMax so zmRozm can repeat the same
        // arithmetic after a resize; the rows sit at yMax - 118, - 88 and - 58.
        zamknij.setBounds(xMax - 170, yMax - 58, 150, 25);
        this.add(zamknij, null);

        grupuj.setBounds(xMax - 170, yMax - 88, 150, 25);
        kursor1.setBounds(300, yMax - 118, 70, 20);
        kursor2.setBounds(370, yMax - 118, 70, 20);
        kursor3.setBounds(300, yMax - 88, 110, 20);
        add(kursor1);
        add(kursor2);
        add(kursor3);
        kursorT.setBackground(czarny);
        kursorT.setForeground(bialy);
        kursorFi.setBackground(czarny);
        kursorFi.setForeground(bialy);
        kursorFi.setVisible(false);
        kursorT.setVisible(false);
        kursorT.setBounds(300, yMax - 58, 30, 20);
        kursorFi.setBounds(340, yMax - 58, 30, 20);
        add(kursorT);
        add(kursorFi);
        // grupuj_ch picks the mode by comparing the selected item with these exact strings, so
        // renaming an item here requires the same change there.
        grupuj.addItem("Grupuj fazy");
        grupuj.addItem("Grupuj sygnały");
        grupuj.addItem("Niestandardowy");
        add(grupuj);

        e1_v.setForeground(new Color(255, 0, 0));
        e1_v.setBackground(czarny);
        e1_v.setBounds(20, yMax - 118, 40, 25);
        this.add(e1_v, null);

        e2_v.setForeground(new Color(0, 255, 0));
        e2_v.setBackground(czarny);
        e2_v.setBounds(60, yMax - 118, 40, 25);
        this.add(e2_v, null);

        e3_v.setForeground(new Color(0, 0, 255));
        e3_v.setBackground(czarny);
        e3_v.setBounds(100, yMax - 118, 40, 25);
        this.add(e3_v, null);

        u1_v.setForeground(new Color(200, 50, 50));
        u1_v.setBackground(czarny);
        u1_v.setBounds(20, yMax - 88, 40, 25);
        this.add(u1_v, null);

        u2_v.setForeground(new Color(50, 200, 50));
        u2_v.setBackground(czarny);
        u2_v.setBounds(60, yMax - 88, 40, 25);
        this.add(u2_v, null);

        u3_v.setForeground(new Color(50, 50, 200));
        u3_v.setBackground(czarny);
        u3_v.setBounds(100, yMax - 88, 40, 25);
        this.add(u3_v, null);

        i1_v.setForeground(new Color(255, 255, 0));
        i1_v.setBackground(czarny);
        i1_v.setBounds(160, yMax - 118, 40, 25);
        this.add(i1_v, null);

        i2_v.setForeground(new Color(0, 255, 255));
        i2_v.setBackground(czarny);
        i2_v.setBounds(200, yMax - 118, 40, 25);
        this.add(i2_v, null);

        i3_v.setForeground(new Color(255, 0, 255));
        i3_v.setBackground(czarny);
        i3_v.setBounds(240, yMax - 118, 40, 25);
        this.add(i3_v, null);

        x1_v.setForeground(new Color(255, 255, 0));
        x1_v.setBackground(czarny);
        x1_v.setBounds(160, yMax - 88, 40, 25);
        this.add(x1_v, null);

        x2_v.setForeground(new Color(0, 255, 255));
        x2_v.setBackground(czarny);
        x2_v.setBounds(200, yMax - 88, 40, 25);
        this.add(x2_v, null);

        x3_v.setForeground(new Color(255, 0, 255));
        x3_v.setBackground(czarny);
        x3_v.setBounds(240, yMax - 88, 40, 25);
        this.add(x3_v, null);

        p1_v.setForeground(new Color(200, 50, 50));
        p1_v.setBackground(czarny);
        p1_v.setBounds(20, yMax - 58, 40, 25);
        this.add(p1_v, null);

        p2_v.setForeground(new Color(50, 200, 50));
        p2_v.setBackground(czarny);
        p2_v.setBounds(60, yMax - 58, 40, 25);
        this.add(p2_v, null);

        p3_v.setForeground(new Color(50, 50, 200));
        p3_v.setBackground(czarny);
        p3_v.setBounds(100, yMax - 58, 40, 25);
        this.add(p3_v, null);

        kursor_v.setForeground(new Color(150, 150, 150));
        kursor_v.setBackground(czarny);
        kursor_v.setBounds(160, yMax - 58, 100, 25);
        this.add(kursor_v, null);

        zamknij.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                zamknijAkcja(e);
            }
        });

        // Each signal checkbox passes its slot number to v_sel; the numbers 0 to 14 must match the
        // slot layout of initWektory and the w + 12 lookup in drawP.
        e1_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 0);
            }
        });

        e2_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 1);
            }
        });

        e3_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 2);
            }
        });

        u1_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 3);
            }
        });

        u2_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 4);
            }
        });

        u3_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 5);
            }
        });

        i1_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 6);
            }
        });

        i2_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 7);
            }
        });

        i3_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 8);
            }
        });

        x1_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 9);
            }
        });

        x2_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 10);
            }
        });

        x3_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 11);
            }
        });

        p1_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 12);
            }
        });

        p2_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 13);
            }
        });

        p3_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                v_sel(e, 14);
            }
        });

        kursor_v.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                kursor_sel();
            }
        });

        kursorT.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                kursorFiT_sel();
            }
        });

        kursorFi.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                kursorFiT_sel();
            }
        });

        // Every resize re-lays out the controls through zmRozm.
        this.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                zmRozm();
            }
        });

        // Press and release bracket a cursor drag.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                myszKlik(e);
            }

            public void mouseReleased(MouseEvent e) {
                myszPusc(e);
            }

            // Prints the clicked x as a phase in degrees, (x - 20)·180/(tSkala·π); at tSkala 30, x
            // = 114 prints about 179.5.
            public void mouseClicked(MouseEvent e) {
                System.out.println( (e.getX() - 20) * 180 / (tSkala * Math.PI));
            }

        });

        // Dragging moves a grabbed cursor line; plain movement only changes the mouse pointer near
        // the lines.
        addMouseMotionListener(new MouseMotionAdapter() {

            public void mouseDragged(MouseEvent e) {
                myszPrzesuw(e);
            }

            public void mouseMoved(MouseEvent e) {
                myszRuch(e);
            }
        });

        grupuj.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                grupuj_ch(e);
            }
        });
    }

    /**
     * Draws on top of whatever is already on the frame; paint itself clears nothing, so the direct
     * paint(g) calls from the mouse handlers redraw curves over the existing picture.
     */
    public void paint(Graphics g) {
        this.setBackground(czarny);

        // Setting the checkbox state from code raises no item event, so the readouts and the t and
        // degree options are hidden here by hand.
        if (flagaZmRozm) {
            kursor_v.setState(false);
            kursor1.setVisible(false);
            kursor2.setVisible(false);
            kursor3.setVisible(false);
            kursorFi.setVisible(false);
            kursorT.setVisible(false);
            flagaZmRozm = false;
        }
// rysuj kursor w oke
        if (kursor_v.getState() && flagaZmSygn) {
            g.setXORMode(czarny);
            g.setColor(new Color(150, 150, 150));
            // Two XOR lines on the same column would erase each other, so coincident cursors are
            // split by one pixel.
            if (kursor[0] == kursor[1]) {
                kursor[1]++;
            }
            g.drawLine(kursor[0], 20, kursor[0], yMax - 120);
            g.drawLine(kursor[1], 20, kursor[1], yMax - 120);

            flagaZmSygn = false;
            g.setPaintMode();
        }
// rysuj sygnaly
        if (grupujWg == 0) {
            // Mode 0 stacks three panels with 30 px gaps; for yMax = 480, wMax = (480 - 240)/3 =
            // 80 and the centre lines fall at y = 80, 190 and 300. Each panel shows e, u and i of
            // one phase plus their product.
            wMax = (yMax - 240) / 3;

            drawAxis(g, wMax / 2 + 40, wMax, "t", "A");
            drawAxis(g, wMax * 3 / 2 + 70, wMax, "t", "B");
            drawAxis(g, wMax * 5 / 2 + 100, wMax, "t", "C");

            // Voltage slots share maxVectE and current slots share maxVectI, so curves of one kind
            // are comparable in height across panels.
            drawSine(g, wMax / 2 + 40, 0, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 3, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 6, maxVectI, wMax);
            drawP(g, wMax / 2 + 40, 0, 3, 6, maxVectP, wMax);
            drawSine(g, wMax * 3 / 2 + 70, 1, maxVectE, wMax);
            drawSine(g, wMax * 3 / 2 + 70, 4, maxVectE, wMax);
            drawSine(g, wMax * 3 / 2 + 70, 7, maxVectI, wMax);
            drawP(g, wMax * 3 / 2 + 70, 1, 4, 7, maxVectP, wMax);
            drawSine(g, wMax * 5 / 2 + 100, 2, maxVectE, wMax);
            drawSine(g, wMax * 5 / 2 + 100, 5, maxVectE, wMax);
            drawSine(g, wMax * 5 / 2 + 100, 8, maxVectI, wMax);
            drawP(g, wMax * 5 / 2 + 100, 2, 5, 8, maxVectP, wMax);

            // Only typ 2 and 3 add slots 9 to 11 here, drawn on the current scale.
            if (obwod1.typ > 1 && obwod1.typ < 4) {
                drawSine(g, wMax / 2 + 40, 9, maxVectI, wMax);
                drawSine(g, wMax * 3 / 2 + 70, 10, maxVectI, wMax);
                drawSine(g, wMax * 5 / 2 + 100, 11, maxVectI, wMax);
            }
        }

        else if (grupujWg == 1) {
            // Mode 1 keeps the same three panels but groups by quantity: all voltage slots in the
            // first, the currents in the second and the three powers in the third.
            wMax = (yMax - 240) / 3;

            drawAxis(g, wMax / 2 + 40, wMax, "t", "U");
            drawAxis(g, wMax * 3 / 2 + 70, wMax, "t", "I");
            drawAxis(g, wMax * 5 / 2 + 100, wMax, "t", "P");

            drawSine(g, wMax / 2 + 40, 0, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 1, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 2, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 3, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 4, maxVectE, wMax);
            drawSine(g, wMax / 2 + 40, 5, maxVectE, wMax);
            drawSine(g, wMax * 3 / 2 + 70, 6, maxVectI, wMax);
            drawSine(g, wMax * 3 / 2 + 70, 7, maxVectI, wMax);
            drawSine(g, wMax * 3 / 2 + 70, 8, maxVectI, wMax);

            if (obwod1.typ > 1 && obwod1.typ < 4) {
                drawSine(g, wMax * 3 / 2 + 70, 9, maxVectI, wMax);
                drawSine(g, wMax * 3 / 2 + 70, 10, maxVectI, wMax);
                drawSine(g, wMax * 3 / 2 + 70, 11, maxVectI, wMax);
            }
            else if (obwod1.typ == 0) {
                drawSine(g, wMax / 2 + 40, 9, maxVectE, wMax);
            }
            else if (obwod1.typ == 1) {
                drawSine(g, wMax / 2 + 40, 9, maxVectE, wMax);
                drawSine(g, wMax * 3 / 2 + 70, 10, maxVectI, wMax);
            }

            drawP(g, wMax * 5 / 2 + 100, 0, 3, 6, maxVectP, wMax);
            drawP(g, wMax * 5 / 2 + 100, 1, 4, 7, maxVectP, wMax);
            drawP(g, wMax * 5 / 2 + 100, 2, 5, 8, maxVectP, wMax);
        }

        else if (grupujWg == 2) {
            // Mode 2 uses one tall panel; for yMax = 480, wMax = 300, centred at y = 190, and
            // every visible slot and power curve shares it.
            wMax = yMax - 180;

            drawAxis(g, wMax / 2 + 40, wMax, "t", "A");

            for (index = 0; index < 6; index++)
                drawSine(g, wMax / 2 + 40, index, maxVectE, wMax);

            for (index = 6; index < 9; index++)
                drawSine(g, wMax / 2 + 40, index, maxVectI, wMax);

            if (obwod1.typ > 1 && obwod1.typ < 4)
                for (index = 9; index < 12; index++)
                    drawSine(g, wMax / 2 + 40, index, maxVectI, wMax);
            else if (obwod1.typ < 2) {
                drawSine(g, wMax / 2 + 40, 9, maxVectE, wMax);
                drawSine(g, wMax / 2 + 40, 10, maxVectI, wMax);
            }

            drawP(g, wMax / 2 + 40, 0, 3, 6, maxVectP, wMax);
            drawP(g, wMax / 2 + 40, 1, 4, 7, maxVectP, wMax);
            drawP(g, wMax / 2 + 40, 2, 5, 8, maxVectP, wMax);

        }
    }

    /**
     * Draws one sine for a given complex value and colour across the plot width, scaled like the
     * slot-based overload but with no visibility check.
     */
    void drawSine(Graphics g, Color c, int zero, Complex v, double maxV,
                  int amp) {
        // Half the panel height less a 10 px margin, scaled by |v|/maxV; amp 80 with |v| = maxV
        // gives 30 px. If both are zero the ratio is NaN and Math.round returns 0, giving a flat
        // line.
        amp = Math.round( (float) (amp / 2 - 10) * (float) (Complex.abs(v) / maxV));
        double ph = Complex.argument(v);
        g.setColor(c);
        // Joins neighbouring pixel columns with short segments; each value is subtracted from zero
        // because screen y grows downward, so positive values plot upward.
        for (index = 20; index < (xMax - 60); index++) {
            g.drawLine(index,
                       zero -
                       Math.round((float) (amp * Math.sin( (index - 20) / tSkala + ph))),
                       index + 1,
                       zero -
                       Math.round((float) (amp * Math.sin( (index - 19) / tSkala + ph))));
        }
    }

    /**
     * Draws slot w only if it is visible, using amplitude |v| and phase arg(v) of the stored
     * value: y = zero - amp·sin((px - 20)/tSkala + ph), so x = 20 is t = 0.
     */
    void drawSine(Graphics g, int zero, int w, double maxV,
                  int amp) {

        if (!wektorWidoczny[w]) {
            return;
        }
        Complex v = new Complex(wektor[w][0], wektor[w][1]);
        amp = Math.round( (float) (amp / 2 - 10) * (float) (Complex.abs(v) / maxV));
        double ph = Complex.argument(v);
        g.setColor(new Color(kolor[w]));
        int px = 20;
        // Stops at xMax - 60, leaving a margin to the right of the curves.
        while (px < (xMax - 60)) {
            g.drawLine(px,
                       zero -
                       Math.round((float) (amp * Math.sin( (px - 20) / tSkala + ph))),
                       px + 1,
                       zero -
                       Math.round((float) (amp * Math.sin( (px - 19) / tSkala + ph))));
            px++;
        }
    }

    /**
     * Returns the largest positive instantaneous product e·i over the three phase pairs. The
     * product of two sines of equal frequency repeats every π radians, so 571 samples spanning 19
     * radians cover several repeats.
     */
    double getMaxP(Complex vE1, Complex vI1, Complex vE2, Complex vI2,
                   Complex vE3, Complex vI3) {
        double[] ampE = new double[3];
        double[] ampI = new double[3];
        double[] phE = new double[3];
        double[] phI = new double[3];

        // Starts at 0, so when no sample is positive the result is 0.
        double maxP = 0;
        double tmp = 0;
        ampE[0] = Complex.abs(vE1);
        ampE[1] = Complex.abs(vE2);
        ampE[2] = Complex.abs(vE3);
        ampI[0] = Complex.abs(vI1);
        ampI[1] = Complex.abs(vI2);
        ampI[2] = Complex.abs(vI3);

        phE[0] = Complex.argument(vE1);
        phE[1] = Complex.argument(vE2);
        phE[2] = Complex.argument(vE3);
        phI[0] = Complex.argument(vI1);
        phI[1] = Complex.argument(vI2);
        phI[2] = Complex.argument(vI3);

        // fixed sampling range and time scale, independent of the current window size
        for (index = 20; index < 591; index++) {
            // Same sample spacing as drawP at tSkala 30; in mode 2 drawP samples more finely, but
            // the peak it plots is the same function's peak up to sampling error.
            tmp = (ampE[0] * Math.sin( (index - 20) / 30.0 + phE[0])) *
                (ampI[0] * Math.sin( (index - 20) / 30.0 + phI[0]));
            if (tmp > maxP) {
                maxP = tmp;
            }
            tmp = (ampE[1] * Math.sin( (index - 20) / 30.0 + phE[1])) *
                (ampI[1] * Math.sin( (index - 20) / 30.0 + phI[1]));
            if (tmp > maxP) {
                maxP = tmp;
            }
            tmp = (ampE[2] * Math.sin( (index - 20) / 30.0 + phE[2])) *
                (ampI[2] * Math.sin( (index - 20) / 30.0 + phI[2]));
            if (tmp > maxP) {
                maxP = tmp;
            }
        }
        return maxP;
    }

    /**
     * Draws the power curve of phase w (0 to 2) from voltage slot w1 and current slot w2, but only
     * if entry w + 12 is on.
     */
    void drawP(Graphics g, int zero, int w, int w1, int w2, double maxP,
               int amp) {
        if (!wektorWidoczny[w + 12]) {
            return;
        }
        drawP(g,
              new Color(kolor[w1]),
              zero,
              new Complex(wektor[w1][0], wektor[w1][1]),
              new Complex(wektor[w2][0], wektor[w2][1]),
              maxP,
              amp);
    }

    /**
     * Computes the product of the two sines at each column, then scales it so a value equal to
     * maxP reaches the half-height less 10 px.
     */
    void drawP(Graphics g, Color c, int zero, Complex vE, Complex vI,
               double maxP, int amp) {
        // Indexed directly by pixel column, so entries 0 to 19 stay unset and the array must be at
        // least xMax - 60 long.
        double[] p = new double[xMax - 60];
        double ampE = Complex.abs(vE);
        double ampI = Complex.abs(vI);
        double phE = Complex.argument(vE);
        double phI = Complex.argument(vI);

        g.setColor(c);
        for (index = 20; index < (xMax - 60); index++)
            p[index] = (ampE * Math.sin( (index - 20) / tSkala + phE)) *
                (ampI * Math.sin( (index - 20) / tSkala + phI));
        // No 1.25 headroom here: a product equal to maxP reaches the full limit, e.g. 30 px in an
        // 80 px panel.
        amp = amp / 2 - 10;

        // Start and end points are equal, so each column gets a single point and the power curve
        // shows gaps where it is steep.
        for (index = 20; index < (xMax - 60); index++)
            g.drawLine(index, zero - Math.round( (float) (amp * p[index] / maxP)),
                       index,
                       zero -
                       Math.round( (float) (amp * p[index] / maxP)));
    }

    /**
     * Draws the time axis from x = 20 to xMax - 20 with an arrowhead and xLabel beneath it, and a
     * vertical axis at x = 20 spanning amp pixels around zero, shifted up 5 px, with an arrowhead
     * and yLabel at the top.
     */
    void drawAxis(Graphics g, int zero, int amp, String xLabel,
                  String yLabel) {
        g.setColor(bialy);
        g.drawLine(20, zero, xMax - 20, zero);
        g.drawLine(xMax - 20, zero, xMax - 27, zero - 5);
        g.drawLine(xMax - 20, zero, xMax - 27, zero + 5);
        g.drawString(xLabel, xMax - 27, zero +20);
        g.drawLine(20, zero - amp / 2 - 5, 20, zero + amp / 2 - 5);
        g.drawLine(20, zero - amp / 2 - 5, 15, zero - amp / 2 + 2);
        g.drawLine(20, zero - amp / 2 - 5, 25, zero - amp / 2 + 2);
        g.drawString(yLabel, 30, zero - amp / 2);
    }

    /**
     * Disposes the frame, as processWindowEvent does on a close request.
     */
    void zamknijAkcja(ActionEvent e) {
        this.dispose();
    }

    /**
     * Marks the cursor for redrawing and repaints without changing any visibility.
     */
    void v_sel() {
        flagaZmSygn = true;
        repaint();
    }

    /**
     * For a Checkbox, getSelectedObjects returns null when unchecked, so the slot's visibility
     * follows the box; flagaZmSygn makes the repaint redraw the cursor lines.
     */
    void v_sel(java.awt.event.ItemEvent e, int w) {
        wektorWidoczny[w] = e.getItemSelectable().getSelectedObjects() != null;
        flagaZmSygn = true;
        repaint();
    }

    /**
     * A mode change sets flagaZmRozm so the next paint resets the cursor, then rebuilds
     * visibility; the first two modes restore 30 px per radian and the third stretches the scale
     * to 80.
     */
    void grupuj_ch(ItemEvent e) {
        if (e.getItemSelectable() == grupuj) {
            flagaZmRozm = true;
            if ( ( (Choice) e.getItemSelectable()).getSelectedItem() ==
                "Grupuj fazy") {
                grupujWg = 0;
                tSkala = 30.0;
                i1_v.setState(i1_v.isVisible());
                i2_v.setState(i1_v.isVisible());
                i3_v.setState(i1_v.isVisible());
                u1_v.setState(i1_v.isVisible());
                u2_v.setState(i1_v.isVisible());
                u3_v.setState(i1_v.isVisible());
                x1_v.setState(i1_v.isVisible());
                x2_v.setState(i1_v.isVisible());
                x3_v.setState(i1_v.isVisible());
                p1_v.setState(true);
                p2_v.setState(true);
                p3_v.setState(true);
                // Slots whose checkbox initWektory hid stay off, the other slots and all power
                // curves are switched on, and slots 0 to 2 keep their previous setting.
                wektorWidoczny[3] = u1_v.isVisible();
                wektorWidoczny[4] = u2_v.isVisible();
                wektorWidoczny[5] = u3_v.isVisible();
                wektorWidoczny[6] = i1_v.isVisible();
                wektorWidoczny[7] = i2_v.isVisible();
                wektorWidoczny[8] = i3_v.isVisible();
                wektorWidoczny[9] = x1_v.isVisible();
                wektorWidoczny[10] = x2_v.isVisible();
                wektorWidoczny[11] = x3_v.isVisible();
                wektorWidoczny[12] = true;
                wektorWidoczny[13] = true;
                wektorWidoczny[14] = true;
                repaint();
            }
            if ( ( (Choice) e.getItemSelectable()).getSelectedItem() ==
                "Grupuj sygnały") {
                grupujWg = 1;
                tSkala = 30.0;
                i1_v.setState(i1_v.isVisible());
                i2_v.setState(i1_v.isVisible());
                i3_v.setState(i1_v.isVisible());
                u1_v.setState(i1_v.isVisible());
                u2_v.setState(i1_v.isVisible());
                u3_v.setState(i1_v.isVisible());
                x1_v.setState(i1_v.isVisible());
                x2_v.setState(i1_v.isVisible());
                x3_v.setState(i1_v.isVisible());
                p1_v.setState(true);
                p2_v.setState(true);
                p3_v.setState(true);
                wektorWidoczny[3] = u1_v.isVisible();
                wektorWidoczny[4] = u2_v.isVisible();
                wektorWidoczny[5] = u3_v.isVisible();
                wektorWidoczny[6] = i1_v.isVisible();
                wektorWidoczny[7] = i2_v.isVisible();
                wektorWidoczny[8] = i3_v.isVisible();
                wektorWidoczny[9] = x1_v.isVisible();
                wektorWidoczny[10] = x2_v.isVisible();
                wektorWidoczny[11] = x3_v.isVisible();
                wektorWidoczny[12] = true;
                wektorWidoczny[13] = true;
                wektorWidoczny[14] = true;
                repaint();
            }
            if ( ( (Choice) e.getItemSelectable()).getSelectedItem() ==
                "Niestandardowy") {
                grupujWg = 2;
                // At 80 px per radian one period spans 2π·80 ≈ 503 px, against about 188 px in the
                // other modes.
                tSkala = 80.0;
                // Only slots 0 to 2 stay on; the other checkboxes are cleared below to match.
                for (index = 0; index < 15; index++) {
                    wektorWidoczny[index] = (index < 3);
                }
                i1_v.setState(false);
                i2_v.setState(false);
                i3_v.setState(false);
                u1_v.setState(false);
                u2_v.setState(false);
                u3_v.setState(false);
                x1_v.setState(false);
                x2_v.setState(false);
                x3_v.setState(false);
                p1_v.setState(false);
                p2_v.setState(false);
                p3_v.setState(false);
                repaint();
            }
        }
    }

    /**
     * Reads the new size, enforces a minimum of 560 × 300 by resizing the frame, then repeats the
     * placement from jbInit relative to the bottom and right edges.
     */
    void zmRozm() {
        xMax = this.getSize().width;
        yMax = this.getSize().height;
        if (xMax < 560 || yMax < 300) {
            xMax = (xMax < 560) ? 560 : xMax;
            yMax = (yMax < 300) ? 300 : yMax;
            setSize(xMax, yMax);
        }
        zamknij.setBounds(xMax - 170, yMax - 58, 150, 25);
        grupuj.setBounds(xMax - 170, yMax - 88, 150, 25);
        kursor1.setBounds(300, yMax - 118, 70, 20);
        kursor2.setBounds(370, yMax - 118, 70, 20);
        kursor3.setBounds(300, yMax - 88, 110, 20);
        kursorT.setBounds(300, yMax - 58, 30, 20);
        kursorFi.setBounds(340, yMax - 58, 30, 20);
        e1_v.setBounds(20, yMax - 118, 40, 25);
        e2_v.setBounds(60, yMax - 118, 40, 25);
        e3_v.setBounds(100, yMax - 118, 40, 25);
        u1_v.setBounds(20, yMax - 88, 40, 25);
        u2_v.setBounds(60, yMax - 88, 40, 25);
        u3_v.setBounds(100, yMax - 88, 40, 25);
        i1_v.setBounds(160, yMax - 118, 40, 25);
        i2_v.setBounds(200, yMax - 118, 40, 25);
        i3_v.setBounds(240, yMax - 118, 40, 25);
        x1_v.setBounds(160, yMax - 88, 40, 25);
        x2_v.setBounds(200, yMax - 88, 40, 25);
        x3_v.setBounds(240, yMax - 88, 40, 25);
        p1_v.setBounds(20, yMax - 58, 40, 25);
        p2_v.setBounds(60, yMax - 58, 40, 25);
        p3_v.setBounds(100, yMax - 58, 40, 25);
        kursor_v.setBounds(160, yMax - 58, 100, 25);
        // repaint only queues a paint request, so setting flagaZmRozm after it still takes effect
        // before that paint runs.
        repaint();
        flagaZmRozm = true;
    }

    /**
     * Shows or hides the readouts with the checkbox. Drawing the two lines in XOR mode shows them
     * and drawing them again at the same place removes them, so both branches draw the same lines;
     * only the on branch splits coincident positions first.
     */
    void kursor_sel() {
        kursor1.setVisible(kursor_v.getState());
        kursor2.setVisible(kursor_v.getState());
        kursor3.setVisible(kursor_v.getState());
        kursorFi.setVisible(kursor_v.getState());
        kursorT.setVisible(kursor_v.getState());
        // A fresh Graphics for drawing outside paint; it is disposed at the end.
        Graphics g = getGraphics();
        // rysuj kursor w oke
        if (kursor_v.getState()) {
            g.setXORMode(czarny);
            g.setColor(new Color(150, 150, 150));
            if (kursor[0] == kursor[1]) {
                kursor[1]++;
            }
            g.drawLine(kursor[0], 20, kursor[0], yMax - 120);
            g.drawLine(kursor[1], 20, kursor[1], yMax - 120);
        }
        else {
            g.setXORMode(czarny);
            g.setColor(new Color(150, 150, 150));
            g.drawLine(kursor[0], 20, kursor[0], yMax - 120);
            g.drawLine(kursor[1], 20, kursor[1], yMax - 120);
        }

        g.setPaintMode();
        // Redraws the curves the cursor lines may have crossed.
        paint(g);
        g.dispose();
    }

    /**
     * Starts a drag when the press lands inside the plot within 2 px horizontally of a cursor
     * line; cursor 0 wins when both are that close.
     */
    void myszKlik(MouseEvent e) {
        int i = 0;
        // Rectangle takes a width and height, not corners, so the hit area spans x from 20 to xMax
        // and y from 20 to yMax - 100.
        Rectangle r = new Rectangle(20, 20, xMax - 20, yMax - 120);
        if (r.contains(e.getX(), e.getY())) {
            for (i = 0; i < 2; i++) {
                if (Math.abs(e.getX() - kursor[i]) < 3) {
                    kursorEdytowany = i;
                    flagaEdycji = true;
                    return;
                }
            }
        }
    }

    /**
     * Moves the grabbed line: XOR at the old position erases it and XOR at the pointer draws it
     * anew, then the readouts are updated; leaving the plot rectangle ends the drag.
     */
    void myszPrzesuw(MouseEvent e) {
        Graphics g = getGraphics();
        g.setXORMode(czarny);
        g.setColor(new Color(150, 150, 150));
        if (kursor_v.getState() && flagaEdycji) {
            Rectangle r = new Rectangle(20, 20, xMax - 20, yMax - 120);
            if (r.contains(e.getX(), e.getY())) {
                if (kursorEdytowany == 0) {
                    g.drawLine(kursor[0], 20, kursor[0], yMax - 120);
                    g.drawLine(e.getX(), 20, e.getX(), yMax - 120);
                }
                else {
                    g.drawLine(kursor[1], 20, kursor[1], yMax - 120);
                    g.drawLine(e.getX(), 20, e.getX(), yMax - 120);
                }
                kursor[kursorEdytowany] = e.getX();
                // Degrees are (x - 20)·180/(tSkala·π); x = 114 at tSkala 30 gives 179.5, shown as
                // 180 after rounding.
                if (kursorFi.getState()) {
                    kursor1.setText("k1=" + (Math.round( (kursor[0] - 20) * 180 / (tSkala * Math.PI))));
                    kursor2.setText("k2=" + (Math.round( (kursor[1] - 20) * 180 / (tSkala * Math.PI))));
                    kursor3.setText("|k2-k1|=" +
                                    (Math.round(Math.abs(kursor[1] - kursor[0]) *
                                                180 / (tSkala * Math.PI))));
                }
                else {
                    // Time is the angle (x - 20)/tSkala divided by 2π·frequency; with tSkala 30,
                    // frequency 50 and x = 208 this is 188/(30·2π·50) ≈ 0.02, formatted by
                    // Fmt.dbl2eng.
                    kursor1.setText("k1=" +
                                    Fmt.dbl2eng( (kursor[0] - 20) /
                                                (tSkala * Math.PI * 2 * frequency)));
                    kursor2.setText("k2=" +
                                    Fmt.dbl2eng( (kursor[1] - 20) /
                                                (tSkala * Math.PI * 2 * frequency)));
                    kursor3.setText("|k2-k1|=" +
                                    Fmt.dbl2eng(Math.abs(kursor[1] - kursor[0]) /
                                                (tSkala * Math.PI * 2 * frequency)));
                }
            }
            else {
                flagaEdycji = false;
            }
        }
        // Redraws the curves over the moved lines in normal paint mode; the cursor lines
        // themselves are redrawn only if flagaZmSygn is set.
        g.setPaintMode();
        paint(g);
        g.dispose();
    }

    /**
     * Rewrites the three readouts in the newly chosen unit with the same formulas as myszPrzesuw,
     * without moving the lines.
     */
    void kursorFiT_sel() {
        if (kursorFi.getState()) {
            kursor1.setText("k1=" + (Math.round( (kursor[0] - 20) * 180 / (tSkala * Math.PI))));
            kursor2.setText("k2=" + (Math.round( (kursor[1] - 20) * 180 / (tSkala * Math.PI))));
            kursor3.setText("|k2-k1|=" +
                            (Math.round(Math.abs(kursor[1] - kursor[0]) * 180 /
                                        (tSkala * Math.PI))));
        }
        else {
            kursor1.setText("k1=" +
                            Fmt.dbl2eng( (kursor[0] - 20) /
                                        (tSkala * Math.PI * 2 * frequency)));
            kursor2.setText("k2=" +
                            Fmt.dbl2eng( (kursor[1] - 20) /
                                        (tSkala * Math.PI * 2 * frequency)));
            kursor3.setText("|k2-k1|=" +
                            Fmt.dbl2eng(Math.abs(kursor[1] - kursor[0]) /
                                        (tSkala * Math.PI * 2 * frequency)));
        }

    }

    /**
     * Inside the plot, shows a horizontal-resize pointer within 2 px of either line and the
     * default pointer otherwise; outside the rectangle the pointer stays as it was.
     */
    void myszRuch(MouseEvent e) {
        Rectangle r = new Rectangle(20, 20, xMax - 20, yMax - 120);
        if (r.contains(e.getX(), e.getY())) {
            for (index = 0; index < 2; index++) {
                if (Math.abs(e.getX() - kursor[index]) < 3) {
                    setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
                    return;
                }
                // Reached when the pointer is not near this line, so the check against the second
                // line can still switch the pointer to resize.
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
            return;
        }
    }

    /**
     * Releasing anywhere ends a drag and restores the default pointer.
     */
    void myszPusc(MouseEvent e) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        flagaEdycji = false;
    }

    /**
     * Maps the circuit's values to slots 0 to 11 according to typ and labels the checkboxes. Boxes
     * with no value for the type are hidden and their slots stay invisible; a typ outside 0 to 4
     * loads nothing.
     */
    void initWektory() {
        switch (obwod1.typ) {
            case 0:
                dodajWektor(0, obwod1.e1);
                dodajWektor(1, obwod1.e2);
                dodajWektor(2, obwod1.e3);
                dodajWektor(3, obwod1.u1);
                dodajWektor(4, obwod1.u2);
                dodajWektor(5, obwod1.u3);
                dodajWektor(6, obwod1.i1);
                dodajWektor(7, obwod1.i2);
                dodajWektor(8, obwod1.i3);
                // Slot 9 holds u0 here, shown as Un; slots 10 and 11 are left empty.
                dodajWektor(9, obwod1.u0);
                e1_v.setLabel("e1");
                e2_v.setLabel("e2");
                e3_v.setLabel("e3");
                u1_v.setLabel("u1");
                u2_v.setLabel("u2");
                u3_v.setLabel("u3");
                i1_v.setLabel("i1");
                i2_v.setLabel("i2");
                i3_v.setLabel("i3");
                x1_v.setLabel("Un");
                x2_v.setVisible(false);
                x3_v.setVisible(false);
                break;
            case 1:
                dodajWektor(0, obwod1.e1);
                dodajWektor(1, obwod1.e2);
                dodajWektor(2, obwod1.e3);
                dodajWektor(3, obwod1.u1);
                dodajWektor(4, obwod1.u2);
                dodajWektor(5, obwod1.u3);
                dodajWektor(6, obwod1.i1);
                dodajWektor(7, obwod1.i2);
                dodajWektor(8, obwod1.i3);
                dodajWektor(9, obwod1.u0);
                dodajWektor(10, obwod1.i0);
                e1_v.setLabel("e1");
                e2_v.setLabel("e2");
                e3_v.setLabel("e3");
                u1_v.setLabel("u1");
                u2_v.setLabel("u2");
                u3_v.setLabel("u3");
                i1_v.setLabel("i1");
                i2_v.setLabel("i2");
                i3_v.setLabel("i3");
                x1_v.setLabel("Un");
                x2_v.setLabel("i0");
                x3_v.setVisible(false);
                break;
            case 2:
                dodajWektor(0, obwod1.e1);
                dodajWektor(1, obwod1.e2);
                dodajWektor(2, obwod1.e3);
                dodajWektor(3, obwod1.u12);
                dodajWektor(4, obwod1.u23);
                dodajWektor(5, obwod1.u31);
                dodajWektor(6, obwod1.i12);
                dodajWektor(7, obwod1.i23);
                dodajWektor(8, obwod1.i31);
                dodajWektor(9, obwod1.i1);
                dodajWektor(10, obwod1.i2);
                dodajWektor(11, obwod1.i3);
                e1_v.setLabel("e1");
                e2_v.setLabel("e2");
                e3_v.setLabel("e3");
                u1_v.setLabel("u12");
                u2_v.setLabel("u23");
                u3_v.setLabel("u31");
                i1_v.setLabel("i12");
                i2_v.setLabel("i23");
                i3_v.setLabel("i31");
                x1_v.setLabel("i1");
                x2_v.setLabel("i2");
                x3_v.setLabel("i3");
                break;
            case 3:
                dodajWektor(0, obwod1.e12);
                dodajWektor(1, obwod1.e23);
                dodajWektor(2, obwod1.e31);
                // Slots 3 to 5 repeat e12, e23 and e31 but are switched off right after; that
                // order matters because dodajWektor marks each slot visible.
                dodajWektor(3, obwod1.e12);
                dodajWektor(4, obwod1.e23);
                dodajWektor(5, obwod1.e31);
                wektorWidoczny[3] = false;
                wektorWidoczny[4] = false;
                wektorWidoczny[5] = false;
                dodajWektor(6, obwod1.i12);
                dodajWektor(7, obwod1.i23);
                dodajWektor(8, obwod1.i31);
                dodajWektor(9, obwod1.i1);
                dodajWektor(10, obwod1.i2);
                dodajWektor(11, obwod1.i3);
                e1_v.setLabel("e12");
                e2_v.setLabel("e23");
                e3_v.setLabel("e31");
                u1_v.setVisible(false);
                u2_v.setVisible(false);
                u3_v.setVisible(false);
                i1_v.setLabel("i12");
                i2_v.setLabel("i23");
                i3_v.setLabel("i31");
                x1_v.setLabel("i1");
                x2_v.setLabel("i2");
                x3_v.setLabel("i3");
                break;
            case 4:
                dodajWektor(0, obwod1.e12);
                dodajWektor(1, obwod1.e23);
                dodajWektor(2, obwod1.e31);
                dodajWektor(3, obwod1.u1);
                dodajWektor(4, obwod1.u2);
                dodajWektor(5, obwod1.u3);
                dodajWektor(6, obwod1.i1);
                dodajWektor(7, obwod1.i2);
                dodajWektor(8, obwod1.i3);
                e1_v.setLabel("e12");
                e2_v.setLabel("e23");
                e3_v.setLabel("e31");
                u1_v.setLabel("u1");
                u2_v.setLabel("u2");
                u3_v.setLabel("u3");
                i1_v.setLabel("i1");
                i2_v.setLabel("i2");
                i3_v.setLabel("i3");
                x1_v.setVisible(false);
                x2_v.setVisible(false);
                x3_v.setVisible(false);
                break;
            default:
                break;
        }
        // Power curves start visible for every circuit type.
        wektorWidoczny[12] = true;
        wektorWidoczny[13] = true;
        wektorWidoczny[14] = true;
    }

    /**
     * Copies the real and imaginary parts as plain numbers, so later changes to the circuit object
     * do not reach the plot, and marks the slot visible.
     */
    void dodajWektor(int i, Complex v) {
        wektor[i][0] = v.re;
        wektor[i][1] = v.im;
        wektorWidoczny[i] = true;
    }

    /**
     * Fills entries 0 to 11, the only ones read: by slot in drawSine and by voltage slot in drawP.
     */
    void initKolory() {
        kolor[0] = toRgb(255, 0, 0);
        kolor[1] = toRgb(0, 255, 0);
        kolor[2] = toRgb(0, 0, 255);
        kolor[3] = toRgb(255, 100, 100);
        kolor[4] = toRgb(150, 255, 100);
        kolor[5] = toRgb(100, 100, 255);
        kolor[6] = toRgb(255, 255, 0);
        kolor[7] = toRgb(0, 255, 255);
        kolor[8] = toRgb(255, 0, 255);
        kolor[9] = toRgb(200, 200, 100);
        kolor[10] = toRgb(100, 200, 200);
        kolor[11] = toRgb(200, 100, 200);
    }

    /**
     * Packs the channels as 0xRRGGBB, the layout new Color(int) reads; toRgb(255, 100, 100) =
     * 16711680 + 25600 + 100 = 16737380.
     */
    int toRgb(int r, int g, int b) {
        return (r * 65536 + g * 256 + b);
    }

    /**
     * Receives window events because jbInit enabled WINDOW_EVENT_MASK; only closing is handled,
     * and the event is not passed on to Frame.
     */
    protected void processWindowEvent(WindowEvent event) {
        if (event.getID() == WindowEvent.WINDOW_CLOSING) {
            dispose();
        }
    }
}
