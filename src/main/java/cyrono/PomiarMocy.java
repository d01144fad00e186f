/*
 * Shows a panel that computes and draws the power of a three-phase circuit held in an Obwod. It
 * draws the lines, a load box and the chosen wattmeter layout, then shows the readings those
 * wattmeters would give next to the exact per-phase P, Q and S. aktywuj must run before the panel
 * is painted: it binds the circuit, rebuilds the method list and resets the method code. Picking
 * an entry in the Choice changes metodaP and repaints. paint then turns that code into the meter
 * readings, a red value when the reading strays from the computed total, and one of three warning
 * labels.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Uses absolute placement throughout: children get fixed bounds and paint draws text and lines at
 * fixed pixel positions, so moving one element means checking the overlap with the others by hand.
 */
public class PomiarMocy extends Panel
{
    /**
     * Its entries are not fixed here; aktywuj rebuilds them each time the panel is opened, because
     * the list depends on the circuit type.
     */
    Choice metodaPomiaru = new Choice();
    Button zamknij = new Button("Zamknij");
    Label s1=new Label();
    Label s2=new Label();
    Label s3=new Label();
    Label p1=new Label();
    Label p2=new Label();
    Label p3=new Label();
    Label q1=new Label();
    Label q2=new Label();
    Label q3=new Label();

    /**
     * The three warnings share identical bounds, so they are hidden together before each change
     * and paint shows at most one of them.
     */
    Label uwaga1=new Label("UWAGA! Metoda poprawna tylko dla obw. symetrycznych!");
    Label uwaga2=new Label("UWAGA! Metoda poprawna tylko gdy I1 + I2 + I3 = 0 !");
    Label uwaga3=new Label("UWAGA! Pomiar mocy biernej tylko dla obw. symetrycznego!");

    /**
     * paint reads every voltage, current and type from this object without a null check, so
     * painting before aktywuj has set it throws a NullPointerException.
     */
    public Obwod obwod1;
    /**
     * 1 = one wattmeter, 2 = two wattmeters, 3 = three wattmeters, 4 = one wattmeter for reactive
     * power. The initial 0 falls to the empty default in paint, so no meter is drawn.
     */
    int metodaP = 0;

    public PomiarMocy()
    {
        // With a null layout nothing resizes; every child below has to be given explicit bounds or
        // it will not appear.
        setLayout(null);

        zamknij.setBounds(482, 260,100,20);
        add(zamknij);
        metodaPomiaru.setBounds(120, 20, 160, 20);
        add(metodaPomiaru);

        uwaga1.setBounds(20,260,350,20);
        uwaga1.setAlignment(Label.CENTER);
        uwaga1.setBackground(new Color(200,0,0));
        uwaga1.setForeground(new Color(255,255,0));
        uwaga1.setFont(new Font("Dialog", Font.BOLD, 12));
        // Starts hidden; only paint makes a warning visible, and only for methods 1, 2 and 4.
        uwaga1.setVisible(false);
        add(uwaga1);

        uwaga2.setBounds(20,260,350,20);
        uwaga2.setAlignment(Label.CENTER);
        uwaga2.setBackground(new Color(200,0,0));
        uwaga2.setForeground(new Color(255,255,0));
        uwaga2.setFont(new Font("Dialog", Font.BOLD, 12));
        uwaga2.setVisible(false);
        add(uwaga2);

        uwaga3.setBounds(20,260,350,20);
        uwaga3.setAlignment(Label.CENTER);
        uwaga3.setBackground(new Color(200,0,0));
        uwaga3.setForeground(new Color(255,255,0));
        uwaga3.setFont(new Font("Dialog", Font.BOLD, 12));
        uwaga3.setVisible(false);
        add(uwaga3);



        zamknij.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                    {
                        zamknijAkcja();
                    }
            }
        );

        // Any change of selection goes to metodaPomiaruAkcja, which maps the visible text to a
        // method code.
        metodaPomiaru.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                    {
                        metodaPomiaruAkcja(e);
                    }
            }
        );

        // prints mouse coordinates to the console
        addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                    {
                        System.out.print (e.getX()+ " ");
                        System.out.println (e.getY());
                    }
                public void mouseReleased(MouseEvent e)
                    {
                        System.out.print (e.getX()+ " ");
                        System.out.println (e.getY());
                    }
            }
        );
    }

    /**
     * Opening the panel also resets it: the method goes back to one wattmeter and any warning from
     * an earlier circuit is hidden.
     */
    public void aktywuj(Obwod o1)
    {
        obwod1 = o1;
        setVisible(true);
        // The list is cleared first so that repeated calls do not pile up duplicates. The
        // three-wattmeter entry is added only when typ is 1, the only type that paint draws with a
        // fourth line N.
        metodaPomiaru.removeAll();
        metodaPomiaru.addItem("1 watomierz");
        metodaPomiaru.addItem("1 Wm. - moc bierna");
        metodaPomiaru.addItem("2 watomierze");
        if(obwod1.typ == 1) metodaPomiaru.addItem("3 watomierze");
        // Matches the first entry added above, which the Choice shows as selected, so the drawing
        // and the list agree without a selection event.
        metodaP=1;
        uwaga1.setVisible(false);
        uwaga2.setVisible(false);
        uwaga3.setVisible(false);
    }

    public void paint(Graphics g)
    {
        g.drawString("Metoda pomiaru:", 20, 34);

        g.drawLine(20,80,220,80);
        g.drawString("L1", 30, 70);
        g.drawLine(20,120,220,120);
        g.drawString("L2", 30, 110);
        g.drawLine(20,160,220,160);
        g.drawString("L3", 30, 150);
        // Type 1 gets a fourth line N at y=200 and a taller load box, 160 instead of 120 pixels,
        // to reach it; every other type has three lines only.
        if (obwod1.typ == 1)
            {
                g.drawLine(20,200,220,200);
                g.drawString("N", 30, 190);
                g.drawRect(220,60,60,160);
                g.drawString("Odb.", 237, 145);
            }
        else
            {
                g.drawRect(220,60,60,120);
                g.drawString("Odb.", 237, 125);
            }

        double p1,p2,p3,s1,s2,s3,q1,q2,q3;
        // Types 2 and 3 take the line-to-line voltage and current pairs (12, 23, 31); any other
        // type takes the per-phase u1..u3 and i1..i3.
        if ((obwod1.typ >=2) && (obwod1.typ <=3))
            {
                // Complex power is U times the conjugate of I: its real part is active power, its
                // imaginary part reactive power, and its modulus apparent power. Example: U=230,
                // I=10∠-30° gives P≈1992 W, Q=1150 var, S=2300 VA.
                p1 = Complex.multiply(obwod1.u12,Complex.conjugate(obwod1.i12)).re;
                p2 = Complex.multiply(obwod1.u23,Complex.conjugate(obwod1.i23)).re;
                p3 = Complex.multiply(obwod1.u31,Complex.conjugate(obwod1.i31)).re;
                q1 = Complex.multiply(obwod1.u12,Complex.conjugate(obwod1.i12)).im;
                q2 = Complex.multiply(obwod1.u23,Complex.conjugate(obwod1.i23)).im;
                q3 = Complex.multiply(obwod1.u31,Complex.conjugate(obwod1.i31)).im;
                s1 = Complex.abs(Complex.multiply(obwod1.u12,Complex.conjugate(obwod1.i12)));
                s2 = Complex.abs(Complex.multiply(obwod1.u23,Complex.conjugate(obwod1.i23)));
                s3 = Complex.abs(Complex.multiply(obwod1.u31,Complex.conjugate(obwod1.i31)));

                g.drawString("P12="+Fmt.dbl2eng(p1)+"W",320,60);
                g.drawString("P23="+Fmt.dbl2eng(p2)+"W",320,78);
                g.drawString("P31="+Fmt.dbl2eng(p3)+"W",320,96);
                g.drawString("Q12="+Fmt.dbl2eng(q1)+"var",440,60);
                g.drawString("Q23="+Fmt.dbl2eng(q2)+"var",440,78);
                g.drawString("Q31="+Fmt.dbl2eng(q3)+"var",440,96);
                g.drawString("S12="+Fmt.dbl2eng(s1)+"VA",320,120);
                g.drawString("S23="+Fmt.dbl2eng(s2)+"VA",320,138);
                g.drawString("S31="+Fmt.dbl2eng(s3)+"VA",320,156);
            }
        else
            {
                p1 = Complex.multiply(obwod1.u1,Complex.conjugate(obwod1.i1)).re;
                p2 = Complex.multiply(obwod1.u2,Complex.conjugate(obwod1.i2)).re;
                p3 = Complex.multiply(obwod1.u3,Complex.conjugate(obwod1.i3)).re;
                q1 = Complex.multiply(obwod1.u1,Complex.conjugate(obwod1.i1)).im;
                q2 = Complex.multiply(obwod1.u2,Complex.conjugate(obwod1.i2)).im;
                q3 = Complex.multiply(obwod1.u3,Complex.conjugate(obwod1.i3)).im;
                s1 = Complex.abs(Complex.multiply(obwod1.u1,Complex.conjugate(obwod1.i1)));
                s2 = Complex.abs(Complex.multiply(obwod1.u2,Complex.conjugate(obwod1.i2)));
                s3 = Complex.abs(Complex.multiply(obwod1.u3,Complex.conjugate(obwod1.i3)));

                g.drawString("P1="+Fmt.dbl2eng(p1)+"W",320,60);
                g.drawString("P2="+Fmt.dbl2eng(p2)+"W",320,78);
                g.drawString("P3="+Fmt.dbl2eng(p3)+"W",320,96);
                g.drawString("Q1="+Fmt.dbl2eng(q1)+"var",440,60);
                g.drawString("Q2="+Fmt.dbl2eng(q2)+"var",440,78);
                g.drawString("Q3="+Fmt.dbl2eng(q3)+"var",440,96);
                g.drawString("S1="+Fmt.dbl2eng(s1)+"VA",320,120);
                g.drawString("S2="+Fmt.dbl2eng(s2)+"VA",320,138);
                g.drawString("S3="+Fmt.dbl2eng(s3)+"VA",320,156);
            }
        // The exact totals are printed in bold under the computed heading. The meter results
        // printed later are checked against these same sums p1+p2+p3 and q1+q2+q3.
        g.setFont(new Font("Dialog", Font.BOLD, 12));
        g.drawString("Moc obliczona:",320,34);
        g.drawString("Moc zmierzona:",320,180);
        g.drawString("P="+Fmt.dbl2eng(p1+p2+p3)+"W",440,120);
        g.drawString("Q="+Fmt.dbl2eng(q1+q2+q3)+"var",440,138);
        // S is summed as the sum of the three moduli, not the modulus of the summed complex power.
        g.drawString("S="+Fmt.dbl2eng(s1+s2+s3)+"VA",440,156);
        g.setFont(new Font("Dialog", Font.PLAIN, 12));

        // Each case draws its meters, works out what they read from the circuit values, and
        // colours the derived total red when it strays from the exact sum.
        switch(metodaP)
            {
                case 1:
                {
                    if (obwod1.typ == 1)
                        {
                            Elem.drawW(g,"W1",80,80,200);
                        }
                    else
                        {
                            Elem.drawR(g,110,160,110,200);
                            Elem.drawR(g,130,160,130,200);
                            Elem.drawR(g,150,160,150,200);
                            Elem.drawW(g,"W1",130,80,160);
                            g.drawLine(110,200,150,200);
                        }
                    // The single-meter method assumes all three phases draw the same power, hence
                    // the symmetric-circuit warning.
                    uwaga1.setVisible(true);
                    double w1;
                    // The voltage applied to the meter depends on the type: u1 directly for type
                    // 1, a combination of e1..e3 for types up to 2, and line values e12 and e31
                    // otherwise.
                    if ((obwod1.typ == 1))
                        w1  =  Complex.multiply(obwod1.u1,Complex.conjugate(obwod1.i1)).re;
                    else
                        if ((obwod1.typ <= 2))
                        {
                         // Builds (2·e1 − e2 − e3)/3. Worked case: if e1+e2+e3=0, then −e2−e3=e1,
                         // so the sum is 3·e1 and the voltage equals e1.
                         w1 =  Complex.multiply(Complex.add(Complex.multiply(obwod1.e1,2.0/3),
                                                     Complex.add(Complex.multiply(obwod1.e2,-1.0/3),
                                                                 Complex.multiply(obwod1.e3,-1.0/3))),
                                               Complex.conjugate(obwod1.i1)).re;
                        }
                    else
                        {
                         // Builds (e12 − e31)/3 from the line values and multiplies it by
                         // conj(i1), just as the other branch does.
                         Complex uw1  = Complex.subtract(Complex.multiply(obwod1.e12,1.0/3),Complex.multiply(obwod1.e31,1.0/3));
                         System.out.println(uw1);
                         w1 = Complex.multiply(uw1,Complex.conjugate(obwod1.i1)).re;
                        }

                    g.drawString("W1="+Fmt.dbl2eng(w1)+"W",20,240);
                    g.drawString("P=3*W1",320,200);
                    g.setFont(new Font("Dialog", Font.BOLD, 12));
                    // Black unless the total is non-zero (above 1e-7) and the relative error
                    // exceeds 0.2%. Example: exact P=300 W and 3·W1=301 W give 1/300≈0.0033 >
                    // 0.002, so the value is red. A zero total always stays black, which avoids
                    // dividing by it.
                    if (!((Math.abs(p1+p2+p3)>0.0000001) && (Math.abs((3*w1-p1-p2-p3)/(p1+p2+p3))>0.002)))
                        {
                            g.setColor(Color.black);
                        }
                    else
                        {
                            g.setColor(Color.red);
                        }
                    g.drawString("P="+Fmt.dbl2eng(3*w1)+"W",320,220);
                    g.setFont(new Font("Dialog", Font.PLAIN, 12));
                    g.setColor(Color.black);
                    break;
                }
                case 2:
                {
                    Elem.drawW(g,"W1",80,80,160);
                    Elem.drawW(g,"W2",130,120,160);
                    // With type 1 the method needs the currents to sum to zero. For the other
                    // types the warning concerns the reactive result, which is valid only for a
                    // symmetric circuit.
                    if (obwod1.typ == 1)
                        {
                            uwaga2.setVisible(true);
                        }
                    else
                        {
                            uwaga3.setVisible(true);
                        }
                    double w1,w2;
                    if ((obwod1.typ >=2) && (obwod1.typ <=3))
                        {
                            w1  =  Complex.multiply(Complex.negate(obwod1.u31),Complex.conjugate(obwod1.i1)).re;
                            w2  =  Complex.multiply(obwod1.u23,Complex.conjugate(obwod1.i2)).re;
                        }
                    else
                        {
                            w1 = Complex.multiply(Complex.subtract(obwod1.u1,obwod1.u3),Complex.conjugate(obwod1.i1)).re;
                            w2 = Complex.multiply(Complex.subtract(obwod1.u2,obwod1.u3),Complex.conjugate(obwod1.i2)).re;
                        }

                    g.drawString("W1="+Fmt.dbl2eng(w1)+"W;  W2="+Fmt.dbl2eng(w2)+"W",20,240);
                    g.drawString("P=W1+W2",320,200);
                    g.drawString("Q=  3 (W1-W2)",440,200);
                    // The three segments draw a square-root sign in the gap left before the 3 in
                    // the text above, giving Q = √3·(W1−W2).
                    g.drawLine(456,195,458,199);
                    g.drawLine(459,199,460,189);
                    g.drawLine(460,189,469,189);
                    g.setFont(new Font("Dialog", Font.BOLD, 12));
                    // Uses the same 0.2% relative test as the single-meter case. There is no black
                    // branch here because the colour is always set explicitly for the Q line
                    // below.
                    if ((Math.abs(p1+p2+p3)>0.0000001) && (Math.abs((w1+w2-p1-p2-p3)/(p1+p2+p3))>0.002))
                        {
                            g.setColor(Color.red);
                        }
                    g.drawString("P="+Fmt.dbl2eng(w1+w2)+"W",320,220);
                    // Q is estimated as √3·(W1−W2). Example: W1=1500 W and W2=500 W give 1732 var,
                    // red if the exact Q differs by more than 0.2%.
                    if (!((Math.abs(q1+q2+q3)>0.0000001) && (Math.abs((Math.sqrt(3)*(w1-w2)-q1-q2-q3)/(q1+q2+q3))>0.002)))
                        {
                            g.setColor(Color.black);
                        }
                    else
                        {
                            g.setColor(Color.red);
                        }
                    g.drawString("Q="+ Fmt.dbl2eng((Math.sqrt(3)*(w1-w2)))+"var",440,220);
                    g.setFont(new Font("Dialog", Font.PLAIN, 12));
                    g.setColor(Color.black);
                    System.out.println(w1+w2);
                    System.out.println(Math.sqrt(3)*(w1-w2));
                    break;
                }
                case 3:
                {
                    // Each phase has its own meter against N, so the readings are just the
                    // per-phase active powers. This entry exists only for type 1.
                    Elem.drawW(g,"W1",80,80,200);
                    Elem.drawW(g,"W2",130,120,200);
                    Elem.drawW(g,"W3",180,160,200);
                    double w1,w2,w3;
                    w1 = Complex.multiply(obwod1.u1,Complex.conjugate(obwod1.i1)).re;
                    w2 = Complex.multiply(obwod1.u2,Complex.conjugate(obwod1.i2)).re;
                    w3 = Complex.multiply(obwod1.u3,Complex.conjugate(obwod1.i3)).re;
                    g.drawString("W1="+Fmt.dbl2eng(w1)+"W;  W2="+Fmt.dbl2eng(w2)+"W;  W3="+Fmt.dbl2eng(w3)+"W",20,240);
                    g.drawString("P=W1+W2+W3",320,200);
                    g.setFont(new Font("Dialog", Font.BOLD, 12));
                    // The check is tighter than the other methods, 0.1%, since the readings should
                    // match p1+p2+p3 apart from rounding.
                    if ((Math.abs(p1+p2+p3)>0.0000001) && (Math.abs((w1+w2+w3-p1-p2-p3)/(p1+p2+p3))>0.001))
                        {
                            g.setColor(Color.red);
                        }
                    g.drawString("P="+Fmt.dbl2eng(w1+w2+w3)+"W",320,220);
                    g.setFont(new Font("Dialog", Font.PLAIN, 12));
                    g.setColor(Color.black);
                    break;
                }
                case 4:
                {
                    // The meter sits on L1, and the vertical line at x=55 links L1 to L2 for the
                    // voltage connection.
                    Elem.drawW(g,"W1",80,80,160);
                    g.drawLine(55,80,55,120);
                    uwaga1.setVisible(true);
                    double w1;
                    if ((obwod1.typ <= 2))
                        {
                         w1 =   Complex.multiply(Complex.subtract(obwod1.e2, obwod1.e3),
                                               Complex.conjugate(obwod1.i1)).re;
                        }
                    else
                        {
                         w1 = Complex.multiply(obwod1.e23, Complex.conjugate(obwod1.i1)).re;
                        }

                    g.drawString("W1="+Fmt.dbl2eng(w1)+"W",20,240);
                    // The three lines below draw a square-root sign before the 3, giving Q =
                    // √3·W1.
                    g.drawString("Q=  3 *W1",320,200);
                    g.drawLine(336,195,338,199);
                    g.drawLine(339,199,340,189);
                    g.drawLine(340,189,349,189);
                    g.setFont(new Font("Dialog", Font.BOLD, 12));
                    // Same zero-guarded relative test as before, with a 0.1% limit. Example:
                    // W1=1000 W gives 1732 var, compared with q1+q2+q3.
                    if (!((Math.abs(q1+q2+q3)>0.0000001) && (Math.abs((Math.sqrt(3)*w1-q1-q2-q3)/(q1+q2+q3))>0.001)))
                        {
                            g.setColor(Color.black);
                        }
                    else
                        {
                            g.setColor(Color.red);
                        }
                    g.drawString("Q="+Fmt.dbl2eng(Math.sqrt(3)*w1)+"var",320,220);
                    g.setFont(new Font("Dialog", Font.PLAIN, 12));
                    g.setColor(Color.black);
                    break;
                }
                default:
            }
    }

    /**
     * Only hides the panel; obwod1 and metodaP stay set until the next aktywuj.
     */
    void zamknijAkcja()
    {
        setVisible(false);
    }

    /**
     * The method code does not follow the list order: the second entry (reactive) maps to 4, and
     * the third and fourth to 2 and 3.
     */
    void metodaPomiaruAkcja(ItemEvent e)
    {
        if (e.getItemSelectable() == metodaPomiaru)
            {
                if (((Choice)e.getItemSelectable()).getSelectedItem() == "1 watomierz")
                    metodaP=1;
                if (((Choice)e.getItemSelectable()).getSelectedItem() == "2 watomierze")
                    metodaP=2;
                if (((Choice)e.getItemSelectable()).getSelectedItem() == "3 watomierze")
                    metodaP=3;
                if (((Choice)e.getItemSelectable()).getSelectedItem() == "1 Wm. - moc bierna")
                    metodaP=4;
                // Warnings are hidden before repainting so that the new method's case in paint
                // shows only its own warning; the three-wattmeter case shows none.
                uwaga1.setVisible(false);
                uwaga2.setVisible(false);
                uwaga3.setVisible(false);
                repaint();
            }
    }
}
