/*
 * Converts between text and numbers for a circuit calculator. str2cpl reads complex values in
 * rectangular "re+imj" or polar "mage^jarg" form, and cpl2str writes them back in the form chosen
 * by reim. eng2dbl and dbl2eng read and write reals with a one-letter power-of-thousand prefix
 * taken from suffix. odb2str chains these: it reads component values from AWT text fields and
 * formats the series impedance. "inf" marks huge values in both directions, and str2cpl, cpl2str
 * and dbl2eng keep scratch values in static fields that each call overwrites.
 */
package cyrono;

import VisualNumerics.math.Complex;

import java.awt.TextField;
import java.text.NumberFormat;

public class Fmt {
	static NumberFormat formatter;
	static double value1, value2;
	static int idx1,idx2,idx3;
	public static boolean reim=true;
	/**
	 * A letter's position minus 6, times 3, is its power of ten: "k" at 7 gives 10^3, "m" at 5
	 * gives 10^-3, and the space at 6 means no prefix.
	 */
	public static String suffix = new String("afpnum kMGTEP");

// Funkcja przetwarzaj¹ca ci¹g znaków na liczbê zespolon¹ o parametrach
// zawartych w tym ci¹gu. Akceptuje odpowiednio sformatowane ci¹gi znaków
// w postaci "re", "imj", "re+imj", "mage^jarg"

public static final Complex str2cpl(String s)
{
	// Commas become dots, so text that cpl2str wrote in a locale with a decimal comma reads back.
	// Unparsable input, such as a bare "j", returns zero instead of throwing.
	s = s.trim();
	s = s.replace(',','.');
	s = s.toLowerCase();
	if (s.indexOf("inf") > -1) return new Complex(Double.MAX_VALUE,Double.MAX_VALUE);
	
	if (s.indexOf("e^j") < 0) {
		// The ternary gives -1 unless both '+' and '-' occur, while idx2 is the later of the last
		// '+' and the last '-'; for "-1+2j", idx1 is 0 and idx2 is 2.
		idx1 = s.indexOf('+') < s.indexOf('-') ? s.indexOf('+') : s.indexOf('-');
		idx2 = s.lastIndexOf('+') > s.lastIndexOf('-') ? s.lastIndexOf('+') : s.lastIndexOf('-');
		idx3 = s.indexOf('j');		
		// With no sign at all, or a single leading sign as in "-5" (idx1 -1, idx2 0), and no 'j',
		// the text is a pure real.
		if ( ((idx1 == idx2) || ((idx1 == -1) && (idx2 == 0))) && (idx3 == -1) ) {
			try {value1 = Double.valueOf(s).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
			return new Complex(value1);
		} else if (((idx1 == idx2) || ((idx1 == -1) && (idx2 == 0))) && (idx3 >= 1)) {
				try {value1 = Double.valueOf(s.substring(0,idx3)).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
				return new Complex(0.0,value1);
			} else if ((idx1 < idx2) && (idx2 >= 1) && (idx3 > idx2)) {
				try {value1 = Double.valueOf(s.substring((idx1==-1)?0:idx1,idx2)).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
				try {value2 = Double.valueOf(s.substring(idx2,idx3)).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
				return new Complex(value1,value2);
			}
	} else {
		// The magnitude comes before "e^j" and the angle in degrees after it; the angle is turned
		// into radians for cos and sin, so "10e^j90" gives about (0, 10).
		idx1 = s.indexOf("e^j");
		idx2 = s.length();
		if (idx2 == 0) return new Complex(0.);
		if (idx1 == -1) {
			try {value1 = Double.valueOf(s).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
			return new Complex(value1);
		} else if (idx1 >= 1) {
				try {value1 = Double.valueOf(s.substring(0,idx1)).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
				try {value2 = Double.valueOf(s.substring(idx1+3,idx2)).doubleValue();} catch(NumberFormatException e) {return new Complex(0.);}
				return new Complex(value1*Math.cos(value2*Math.PI/180),value1*Math.sin(value2*Math.PI/180));
			}
		}
		
	return new Complex(0.);
}

// Funkcja przetwarzaj¹ca liczbê zespolon¹ na ci¹g znaków reprezentuj¹cy tê liczbê
// w postaci "re+imj" albo "mage^jarg", zale¿nie od zmiennej reim

public static final String cpl2str(Complex c)
{
   // Parts above Double.MAX_VALUE/2 print as "inf", which str2cpl maps back to Double.MAX_VALUE.
   // The default-locale format may write a decimal comma.
   formatter = NumberFormat.getInstance();
   formatter.setMaximumFractionDigits(3);
   formatter.setGroupingUsed(false);
   String out = new String();
   if (Math.abs(c.re) > Double.MAX_VALUE/2 || Math.abs(c.im) > Double.MAX_VALUE/2) return "inf";
   if (reim) 
   	{
	 if (c.re <0) out="-";
	 if (Math.abs(c.re) <1) formatter.setMaximumFractionDigits(4);
	 if (Math.abs(c.re) <1e-3) formatter.setMaximumFractionDigits(7);
	 out += formatter.format(Math.abs(c.re));
	 // Imaginary parts within 1e-11 of zero are left out, so (2, 0) prints "2", while (0.5,
	 // -0.002) prints "0.5-0.002j".
	 if (Math.abs(c.im) > 1e-11)
	  {
	   if (c.im<0) out += "-"; else out += "+";
	   formatter.setMaximumFractionDigits(3);
       if (Math.abs(c.im) <1) formatter.setMaximumFractionDigits(4);
	   if (Math.abs(c.im) <1e-2) formatter.setMaximumFractionDigits(6);
	   out += formatter.format(Math.abs(c.im));		
	   out += "j";
	  } 
   	}
   	else
   	{
   	 out += formatter.format(Complex.abs(c));
   	 if (Complex.abs(c) > 1e-11)
   	 {
   	 	out += "e^j"; out += formatter.format(Complex.argument(c)*180/Math.PI);
   	 }
   	}
   return out;
}

// Funkcja obliczaj¹ca impedancjê odbiornika szeregowego na podstawie wartoœci
// rezystancji, indukcyjnoœci i pojemnoœci odbiornika oraz czêstotliwoœci.
// Wartoœci pobierane z pól tekstowych

public static final String odb2str(TextField tr, TextField tl, TextField tc, TextField tf)
{
	// A capacitance under 1e-11 becomes -1 so the 1/(ωC) term is skipped, and a frequency under
	// 1e-11 becomes 1/(2π) so ω is 1. Example: "10", "0.1", "100u" and "50" give ωL ≈ 31.416 and
	// 1/(ωC) ≈ 31.831, so the result is about "10-0.4151j".
	Complex z = new Complex(0.);
	double rez = eng2dbl(tr.getText());
	double ind = eng2dbl(tl.getText());
	double pjo = eng2dbl(tc.getText());
	if (pjo < 1e-11) pjo = -1;
	double freq = eng2dbl(tf.getText());
	if (freq < 1e-11) freq = 1/(2*Math.PI);
	double imp = 2*Math.PI*freq*ind;
	if (pjo > 0) imp -= 1/(2*Math.PI*freq*pjo); 
	z.re = rez; z.im = imp;
	return cpl2str(z);
}

// Funkcja przetwarzaj¹ca liczbê typu double na ci¹g znaków zawieraj¹cy liczbê
// oraz potêgê zbli¿on¹ do potêgi wielokrotnoœci 3. Jesli wartoœæ liczby przekracza
// wartoœæ graniczn¹ to zwracana jest wartoœæ "inf".

public static final String dbl2eng(double k)
{
   // Normalizes the magnitude into [1, 10) while degree counts the shifts, then moves up to two
   // powers into the mantissa so the exponent is a multiple of 3; 4700 gives "4.7k". Magnitudes
   // under 1e-6 keep degree 0 and print as "0 ".
   int degree = 0, powerofthree = 0, power = 0;
   formatter = NumberFormat.getInstance(); formatter.setGroupingUsed(false);
   // Rounds to three decimals of the value scaled by its nearest power of ten, so 123456 becomes
   // 123500.
   if (k > 1e-11) k = (Math.round(k*Math.pow(10,-Math.round(Math.log(k)/Math.log(10))) * 1000)/(1000*Math.pow(10,-Math.round(Math.log(k)/Math.log(10)))));  // stworzona aby usun¹æ nieznacz¹ce potêgi
   if (k > Double.MAX_VALUE/2) return "inf"; // obs³uga znaków nieskoñczonoœci
   String out = new String("");
 if (Math.abs(k) >= 1)
  {
   while (Math.abs(k) >= 10) {k/=10; degree++;}
  } 
   else
    if (Math.abs(k)<1e-6) out = "zero";
     else
      if (Math.abs(k)< 1) while (Math.abs(k) < 1) {k*=10; degree--;}
 // Java division truncates toward zero, so a negative degree can leave power negative, and the
 // next line then borrows 3. For 0.47, degree -1 becomes powerofthree -3 and power 2, giving
 // "470m".
 powerofthree = 3*(degree/3); power = degree - powerofthree;
  if (power < 0) {powerofthree-=3; power +=3;}
  k*=Math.pow(10,power); 
  formatter.setMaximumIntegerDigits(power+1); formatter.setMaximumFractionDigits(2-power);
  if (powerofthree/3+6 > -1 & powerofthree/3+6 < suffix.length()) return formatter.format(k) + suffix.charAt(powerofthree/3+6); else 
  return formatter.format(k) + "e"+powerofthree;
}

// Funkcja przetwarzaj¹ca wartoœæ k¹ta wyra¿onego w radianach na ci¹g znaków reprezentuj¹cy k¹t
// wyra¿ony w stopniach.
public static final String dbl2deg(double k)
{
	// Only results below -180 are shifted by 360: -3.2 rad rounds to -183 and returns "177".
	long tmp;
	tmp = Math.round(k*180/Math.PI);
	if (tmp>=-180) return String.valueOf(tmp); else return String.valueOf(tmp+360);
}

/**
 * Reverses dbl2eng, and trimming drops the trailing space it writes. "inf" gives Double.MAX_VALUE
 * and a plain number parses directly; otherwise the last character's position in suffix sets the
 * power, so "470m" gives 0.47. A lowercase 'e' after the first character splits mantissa and
 * exponent, and empty or unparsable text gives 0.
 */
public static final double eng2dbl(String s)
{
	double value1=0, value2=0;
	s = s.trim();
	if (s.indexOf("inf") > -1) return Double.MAX_VALUE;
	int idx1 = s.indexOf("e");
	int idx2 = s.length();
	if (idx2 == 0) return 0;
	if (idx1 == -1)
	 {
	 	try {value1 = Double.valueOf(s).doubleValue(); return value1;} catch(NumberFormatException e) {}
	 	try {value1 = Double.valueOf(s.substring(0,s.length()-1)).doubleValue();} catch(NumberFormatException e) {return 0;}
	 	if (suffix.indexOf(s.substring(s.length()-1))>-1) return value1*Math.pow(10,(suffix.indexOf(s.substring(s.length()-1))-6)*3);
	 	return 0;
	 } else if (idx1 >= 1)
	 {
	 	try {
	 	 value1 = Double.valueOf(s.substring(0,idx1)).doubleValue();
	 	} catch(NumberFormatException e) {return 0;}
	 	try {
 		 value2 = Double.valueOf(s.substring(idx1+1,idx2)).doubleValue();
 		} catch(NumberFormatException e) {return 0;}
 		return value1*Math.pow(10,value2);
	 }
	 else return 0; 
}
}
