/*
 * Solves a three-phase AC circuit with complex phasors. The caller fills the public source and
 * impedance fields, picks the circuit kind through typ, and calls Oblicz, which writes currents
 * and voltages back into the same public fields. Cases 0 and 1 handle a star load with line
 * impedances, without and with a neutral impedance rl0, by computing the star-point voltage u0
 * first. Cases 2 and 3 handle a delta load, and case 4 handles a star load fed by line voltages.
 * Each case writes only its own outputs, and any other typ changes nothing.
 */
package cyrono;

import VisualNumerics.math.Complex;

public class Obwod {
 // Definicja zmiennych składowych klasy
 public Complex e1, e2, e3,
					 u1, u2, u3,
					 e12, e23, e31,
					 u12, u23, u31,
  				 z1, z2, z3,
  				 z12, z23, z31,
  				 rl1, rl2, rl3,
  				 i1, i2, i3,
     			 i12, i23, i31,
  				 p1, p2, p3,
     			 rl0, u0, i0,
     			 a;

// Poprzez zmienn¹ "typ" mamy informacjê o rodzaju uk³adu.

public int typ;
/**
 * Zero threshold for impedance magnitudes. It is static, so all instances share it, and every
 * constructor call resets it to 1e-11.
 */
static double eps;

// Konstruktor obwodu.

public Obwod(int t)
{
	// Zeroes the sources, impedances, line impedances, currents, u0 and i0, but not u1..u3,
	// u12..u31 or p1..p3, which stay null until a case of Oblicz assigns them.
	typ = t;
	e1 = new Complex(0.); e2 = new Complex(0.); e3 = new Complex(0.);
	e12 = new Complex(0.); e23 = new Complex(0.); e31 = new Complex(0.);

	z1 = new Complex(0.); z2 = new Complex(0.); z3 = new Complex(0.);
	z12 = new Complex(0.); z23 = new Complex(0.); z31 = new Complex(0.);

	rl1 = new Complex(0.); rl2 = new Complex(0.); rl3 = new Complex(0.);

	i1 = new Complex(0.); i2 = new Complex(0.); i3 = new Complex(0.);
	i12 = new Complex(0.); i23 = new Complex(0.); i31 = new Complex(0.);

	rl0 = new Complex(0.); u0 = new Complex(0.); i0 = new Complex(0.);
	// operator obrotu o 120 stopni
	a = new Complex(0., 1.); 
	// a becomes e^(j·2π/3), about -0.5+0.866j, the 120° rotation.
	a = Complex.exp(Complex.multiply(a, 2*Math.PI/3));
	eps = 1e-11;
		
	return;
}

// G³ówna funkcja. Tutaj dokonuje siê podstawowe obliczenia zwi¹zane
// z u³adem, w zale¿noœci od rodzaju u³adu.

public void Oblicz()
{
 Complex TopNum = new Complex(0.);
 Complex BotNum = new Complex(0.);
 
 // In cases 0 and 1 each phase branch is z plus rl in series, and each phase voltage is measured
 // from the star point, u = e - u0.
 switch (typ) {
  case 0:
          // A phase impedance below eps sets u0 to that phase's source. The other two currents
          // then follow from Ohm's law, and the shorted phase's current comes from the three
          // currents summing to zero. The checks run in the order z1, z2, z3, so when several are
          // shorted the first one wins.
          if (Complex.abs(z1) < eps) {
        	  u0 = e1;
              i2 = Complex.divide(Complex.subtract(e2, u0), Complex.add(rl2, z2));
              i3 = Complex.divide(Complex.subtract(e3, u0), Complex.add(rl3, z3));
              i1 = Complex.negate(Complex.add(i2, i3));

              u1 = Complex.subtract(e1, u0);
              u2 = Complex.subtract(e2, u0);
              u3 = Complex.subtract(e3, u0);
          } else if (Complex.abs(z2) < eps) {
        	         	  u0 = e2;
        	         	  i1 = Complex.divide(Complex.subtract(e1, u0), Complex.add(rl1, z1));
        	         	  i3 = Complex.divide(Complex.subtract(e3, u0), Complex.add(rl3, z3));
        	         	  i2 = Complex.negate(Complex.add(i1, i3));

        	         	  u1 = Complex.subtract(e1, u0);
        	         	  u2 = Complex.subtract(e2, u0);
        	         	  u3 = Complex.subtract(e3, u0);
        	 	          } else if (Complex.abs(z3) < eps) {
        	         	  u0 = e3;
        	         	  i1 = Complex.divide(Complex.subtract(e1, u0), Complex.add(rl1, z1));
        	         	  i2 = Complex.divide(Complex.subtract(e2, u0), Complex.add(rl2, z2));
        	         	  i3 = Complex.negate(Complex.add(i1, i2));

        	         	  u1 = Complex.subtract(e1, u0);
        	         	  u2 = Complex.subtract(e2, u0);
        	         	  u3 = Complex.subtract(e3, u0);
        	 	          } else {
        	 	        	  // Star-point voltage by Millman's formula, the sum of e/(z+rl)
        	 	        	  // divided by the sum of 1/(z+rl). With balanced sources 120° apart
        	 	        	  // and equal branches the numerator sums to zero, so u0 is 0 and each
        	 	        	  // current is just e/(z+rl).
        	 	        	  TopNum = Complex.divide(e1, Complex.add(z1, rl1));
        	  	 	          TopNum = Complex.add(TopNum, Complex.divide(e2, Complex.add(z2, rl2)));
        	  	 	          TopNum = Complex.add(TopNum, Complex.divide(e3, Complex.add(z3, rl3)));

        	  	 	          BotNum = Complex.pow(Complex.add(z1, rl1), -1.0);
        	  	 	          BotNum = Complex.add(BotNum, Complex.pow(Complex.add(z2, rl2), -1.0));
        	  	 	          BotNum = Complex.add(BotNum, Complex.pow(Complex.add(z3, rl3), -1.0));

        	  	 	          u0 = TopNum.divide(BotNum);
        	  	 	          
        	 	        	  i1 = Complex.divide( Complex.subtract(e1, u0), Complex.add(rl1, z1) );
        	 	        	  i2=  Complex.divide( Complex.subtract(e2, u0), Complex.add(rl2, z2) );
        	 	        	  i3 = Complex.divide( Complex.subtract(e3, u0), Complex.add(rl3, z3) );

        	 	        	  u1 = Complex.subtract(e1,u0);
        	 	        	  u2 = Complex.subtract(e2,u0);
        	 	        	  u3 = Complex.subtract(e3,u0);
        	 	         }
          // Complex power of each phase, u times conj(i).
          p1 = Complex.multiply(u1, Complex.conjugate(i1));
          p2 = Complex.multiply(u2, Complex.conjugate(i2));
          p3 = Complex.multiply(u3, Complex.conjugate(i3));
           break;
  // With a neutral, the shorted phase's current is the neutral current u0/rl0 minus the other two,
  // because the three phase currents together equal i0.
  case 1: if (Complex.abs(z1) < eps) {
	         	  u0 = e1;
	         	  i2 = Complex.divide(Complex.subtract(e2, u0), Complex.add(rl2, z2));
	         	  i3 = Complex.divide(Complex.subtract(e3, u0), Complex.add(rl3, z3));
	         	  i1 = Complex.subtract(Complex.divide(u0, rl0), Complex.add(i2, i3));

	         	  u1 = Complex.subtract(e1, u0);
	         	  u2 = Complex.subtract(e2, u0);
	         	  u3 = Complex.subtract(e3, u0);
	         	  i0 = Complex.divide(u0, rl0);
	 	          } else if (Complex.abs(z2) < eps) {
		         	  u0 = e2;
		         	  i1 = Complex.divide(Complex.subtract(e1, u0), Complex.add(rl1, z1));
		         	  i3 = Complex.divide(Complex.subtract(e3, u0), Complex.add(rl3, z3));
		         	  i2 = Complex.subtract(Complex.divide(u0, rl0), Complex.add(i1, i3));

		         	  u1 = Complex.subtract(e1, u0);
		         	  u2 = Complex.subtract(e2, u0);
		         	  u3 = Complex.subtract(e3, u0);
		         	  i0 = Complex.divide(u0, rl0);
		 	          } else if (Complex.abs(z3) < eps) {
		         	  u0 = e3;
		         	  i1 = Complex.divide(Complex.subtract(e1, u0), Complex.add(rl1, z1));
		         	  i2 = Complex.divide(Complex.subtract(e2, u0), Complex.add(rl2, z2));
		         	  i3 = Complex.subtract(Complex.divide(u0, rl0), Complex.add(i1, i2));

		         	  u1 = Complex.subtract(e1, u0);
		         	  u2 = Complex.subtract(e2, u0);
		         	  u3 = Complex.subtract(e3, u0);
		         	  i0 = Complex.divide(u0, rl0);
		 	          } else {
		 	        	  // When rl0 is above eps, its admittance 1/rl0 joins the Millman
		 	        	  // denominator and pulls u0 toward zero. When it is below eps the neutral
		 	        	  // is solid: u0 is 0 and each phase is independent, i = e/(z+rl). In both
		 	        	  // cases i0 is the sum of the three currents.
		 	        	  if (Complex.abs(rl0) > eps) {
			 	        	  TopNum = Complex.divide(e1, Complex.add(z1, rl1));
			  	 	          TopNum = Complex.add(TopNum, Complex.divide(e2, Complex.add(z2, rl2)));
			  	 	          TopNum = Complex.add(TopNum, Complex.divide(e3, Complex.add(z3, rl3)));

			  	 	          BotNum = Complex.pow(Complex.add(z1, rl1), -1.0);
			  	 	          BotNum = Complex.add(BotNum, Complex.pow(Complex.add(z2, rl2), -1.0));
			  	 	          BotNum = Complex.add(BotNum, Complex.pow(Complex.add(z3, rl3), -1.0));
			  	 	          BotNum = Complex.add(BotNum, Complex.pow(rl0, -1.0));

			  	 	          u0 = TopNum.divide(BotNum);
		 	        	  } else u0 = new Complex(0.);
		 	        	  
		 	        	  i1 = Complex.divide(Complex.subtract(e1, u0), Complex.add(rl1, z1));
		 	        	  i2 = Complex.divide(Complex.subtract(e2, u0), Complex.add(rl2, z2));
		 	        	  i3 = Complex.divide(Complex.subtract(e3, u0), Complex.add(rl3, z3));
		 	        	  i0 = Complex.add(i1, Complex.add(i2, i3));
		 	        	  
		 	        	  u1 = Complex.subtract(e1,u0);
		 	        	  u2 = Complex.subtract(e2,u0);
		 	        	  u3 = Complex.subtract(e3,u0);
		 	         }
	       break;  
  // Delta load fed from phase sources. The line voltages are differences of the sources, and each
  // side current is its voltage over z12, z23 or z31. Each line current is the difference of the
  // two side currents meeting at that corner, e.g. i1 = i12 - i31, and rl is not used.
  case 2: u12 = Complex.subtract(e1, e2);
          u23 = Complex.subtract(e2, e3);
          u31 = Complex.subtract(e3, e1);

          i12 = Complex.divide(u12, z12);
          i23 = Complex.divide(u23, z23);
          i31 = Complex.divide(u31, z31);

          i1 = Complex.subtract(i12, i31);
          i2 = Complex.subtract(i23, i12);
          i3 = Complex.subtract(i31, i23);
          break;
  // Same delta calculation, but with the line voltages e12, e23 and e31 given directly instead of
  // derived from the phase sources.
  case 3: u12 = e12;
          u23 = e23;
          u31 = e31;

          i12 = Complex.divide(u12, z12);
          i23 = Complex.divide(u23, z23);
          i31 = Complex.divide(u31, z31);
        
          i1 = Complex.subtract(i12, i31);
          i2 = Complex.subtract(i23, i12);
          i3 = Complex.subtract(i31, i23);
        
          break;
  // Star load without neutral, fed by line voltages. From e12 = i1·z1 - i2·z2, e31 = i3·z3 - i1·z1
  // and i1+i2+i3 = 0, all three currents share the denominator z1z2+z2z3+z3z1. With equal
  // impedances Z this reduces to i1 = (e12 - e31)/(3Z), and the phase voltages are then u = i·z.
  case 4: Complex TopDet= Complex.multiply(z1, z2);
          TopDet = Complex.add(Complex.multiply(z2, z3), TopDet);
          TopDet = Complex.add(Complex.multiply(z3, z1), TopDet);
          i1 = Complex.divide(Complex.subtract(Complex.multiply(e12, z3), Complex.multiply(e31, z2)), TopDet);
          i2 = Complex.divide(Complex.subtract(Complex.multiply(e23, z1), Complex.multiply(e12, z3)), TopDet);
          i3 = Complex.divide(Complex.subtract(Complex.multiply(e31, z2), Complex.multiply(e23, z1)), TopDet);

          u1 = Complex.multiply(i1, z1);
          u2 = Complex.multiply(i2, z2);
          u3 = Complex.multiply(i3, z3);
          
          break;

  default:
  }
  return;
}
}
