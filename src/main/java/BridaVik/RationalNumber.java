package BridaVik;

/**
 * A racionalis szamok kezeleset implementalja
 */
class RationalNumber {
    /**
     * 10000 keeps four decimal places; 0.0625 becomes 625/10000 before simplifying.
     */
    protected static final long MULTIPLICATOR = 10000; //Szorzo: a tizedes szamokbol ennyiszeres ertek kepzodik, azaz negy tizedesjegyet veszunk figyelembe
    protected long reckoner;        //A racionalis szam szamlaloja
    protected long denominator;     //A racionalis szam nevezeje
    
    /**
     * Konstruktor egesz szam beadasakor, a nevezot 1-re allitva
     * @param reckoner Szamlalo
     */
    public RationalNumber(long reckoner){
        this.reckoner = reckoner;
        this.denominator = 1;
    }
    
    /**
     * Konstruktor szamlalo es nevezo megadasaval
     * @param reckoner Szamlalo
     * @param denominator Nevezo
     */
    public RationalNumber(long reckoner, long denominator){
        // No simplification or sign normalization here; a zero or negative denominator is stored
        // as given.
        this.reckoner = reckoner;
        this.denominator = denominator;
    }
    
    /**
     * Tizedes szamot racionalis szamma alakitja.
     * A szamot negy tizedesjegyre kerekiti (az otodik tizedesjegy alapjan), majd egyszerusiti.
     * @param reckoner tizedes szam
     */
    public RationalNumber(double reckoner){
        // The cast truncates toward zero. For 0.03125, 312.5 becomes 312, and round adds 1, giving
        // 313/10000.
        long tempReckoner = (long) (reckoner * MULTIPLICATOR);          //MULTIPLICATOR-szoros ertek kinyerese
        // Rounding reads the original double, not the truncated value, so halves round away from
        // zero: -0.03125 becomes -313/10000.
        tempReckoner += round(reckoner);                                //Kerekites
        RationalNumber simple = euclides(new RationalNumber(tempReckoner, MULTIPLICATOR)); //Euklideszi algoritmus alkalmazasa az egyszerusitesere
        this.reckoner = simple.getReckoner();   //Szamlalo beallitasa
        this.denominator = simple.getDenominator(); //Nevezo beallitasa
    }
    
    /**
     * Tizedes szamokbol allo tortet racionalis szamma alakit.
     * A szamlalot es a nevezot negy tizedesjegyre kerekiti (az otodik tizedesjegy alapjan), majd egyszerusit.
     * @param reckoner tizedes szam a szamlalohoz
     * @param denominator tizedes szam a nevezohoz
     */
    public RationalNumber(double reckoner, double denominator){
        long tempReckoner = (long) (reckoner * MULTIPLICATOR);                  //Szamlalo MULTIPLICATOR-szoros erteke
        tempReckoner += round(reckoner);
        // If the denominator rounds to 0, euclides returns 0 instead of throwing.
        long tempDenominator = (long) (denominator * MULTIPLICATOR);            //Nevezo MULTIPLICATOR-szoros erteke
        tempDenominator += round(denominator);
        RationalNumber simple = euclides(new RationalNumber(tempReckoner, tempDenominator));
        this.reckoner = simple.getReckoner();   //Szamlalo beallitasa
        this.denominator = simple.getDenominator(); //Nevezo beallitasa
    }
    
    /**
     * Kerekites segedfuggvenye
     * A negyedik tizedesjegy utani jegy alapjan dont: 5 vagy tobb eseten 1-et,
     * -5 vagy kevesebb eseten -1-et, egyebkent 0-t ad vissza
     * @param num Beadott tizedes szam
     * @return Kerekites eredmenye
     */
    private byte round(double num){
        // Java % keeps the sign of the dividend, so the fifth decimal digit comes out negative for
        // negative input.
        int res = (int) ((long) (num * MULTIPLICATOR * 10) % 10); //Az otodik tizedesjegy kinyerese (long, hogy nagy szamnal ne teljen tul)
        if(res >= 5) 
            return 1;   //Ha a maradek 5 vagy tobb, akkor 1-et adja vissza, ez a felso jegy kiegeszitesere szolgal
        if(res <= -5)
            return -1;  //Ha a maradek -5 vagy kevesebb, akkor -1-et adja vissza, ez az also jegyet vonja le
        return 0;
    }

    /**
     * Ha a szam egesz, egeszkent irja ki, egyebkent negy tizedesjegyre levagva
     * @return String formatum a szamra
     */
    @Override
    public String toString() {
        if(isInteger())
            return String.valueOf((long)getValue());
        // This truncates rather than rounds: 1/3 prints as 0.3333.
        return String.valueOf(((long)(getValue()* MULTIPLICATOR))/(double) MULTIPLICATOR);
    }
    
    /**
     * @return Szamlalo
     */
    public long getReckoner(){
        return reckoner;
    }
    
    /**
     * @return Nevezo
     */
    public long getDenominator(){
        return denominator;
    }
    
    /**
     * Egy racionalis szamnak a valos resze onmaga.
     * @return Onmaga
     */
    public RationalNumber getReal(){
        return this;
    }
    
    /**
     * @return A szam erteke tizedes tortkent
     */
    public double getValue(){
        // Multiplying by 1.0 forces floating division; long division would drop the fraction.
        return getReckoner() * 1.0 / getDenominator();
    }

    /**
     * Osszeadas tevedesmentesseget garantalva
     * @param num Hozzaadando szam
     * @return Osszeg
     */
    public RationalNumber add(RationalNumber num) {
        // a/b + c/d = (ad + cb)/(bd). The products are formed before reducing, and long arithmetic
        // wraps silently if they exceed its range.
        RationalNumber result = new RationalNumber(reckoner * num.denominator + num.reckoner * this.denominator, this.denominator * num.denominator);
        return euclides(result);
    }

    /**
     * Osszeadas tevedesmentesseget garantalva
     * @param num Hozzaadando szam
     * @return Osszeg
     */
    public ComplexNumber add(ComplexNumber num) {
        // Only the real parts are added; the imaginary part is copied from num unchanged.
        ComplexNumber result = new ComplexNumber(reckoner * num.denominator + num.reckoner * this.denominator,
                                                            this.denominator * num.denominator,         //Valos reszre az egyszeru osszeadas
                                                            num.getImaginaire().reckoner,num.getImaginaire().denominator); //Kepzetes resz a szamhoz hozzaadva
        // euclides reads only reckoner and denominator, so the real and imaginary parts are
        // simplified separately.
        return new ComplexNumber(euclides(result), euclides(result.getImaginaire())); //visszaadja az osszeget egyszerusitve
    }

    /**
     * Kivonas tevedesmentesseget garantalva
     * @param num Kivonando
     * @return Kulonbseg
     */
    public RationalNumber subtract(RationalNumber num) {
        RationalNumber result = new RationalNumber(this.reckoner * num.denominator - num.reckoner * this.denominator, this.denominator * num.denominator);
        return euclides(result);
    }

    /**
     * Kivonas tevedesmentesseget garantalva
     * a - (c + di) = (a - c) - di
     * @param num Kivonando
     * @return Komplex kulonbseg
     */
    public ComplexNumber subtract(ComplexNumber num) {
        // a - (c + di) = (a - c) - di, so the imaginary numerator is negated.
        ComplexNumber result = new ComplexNumber(this.reckoner * num.denominator - num.reckoner * this.denominator,
                                                            this.denominator * num.denominator,
                                                            -num.getImaginaire().reckoner, num.getImaginaire().denominator);
        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Szorzas tevedesmentesseget garantalva
     * @param num Szorzando
     * @return Szorzat
     */
    public RationalNumber multiplicate(RationalNumber num) {
        RationalNumber result = new RationalNumber(this.reckoner * num.reckoner, this.denominator * num.denominator);
        return euclides(result);
    }

    /**
     * Szorzas tevedesmentesseget garantalva
     * @param num Szorzando
     * @return Szorzat
     */
    public ComplexNumber multiplicate(ComplexNumber num) {
        // a(c + di) = ac + adi; both parts of num are scaled by this number.
        ComplexNumber result = new ComplexNumber(this.reckoner * num.reckoner,
                                                            this.denominator * num.denominator,
                                                            this.reckoner * num.getImaginaire().reckoner,
                                                            this.denominator * num.getImaginaire().denominator);
        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }

    /**
     * Osztas tevedesmentesseget garantalva
     * @param num Oszto
     * @return Hanyados
     */
    public RationalNumber divide(RationalNumber num){
        // A zero divisor gives a zero denominator, which euclides turns into 0. A negative divisor
        // leaves the sign in the denominator.
        RationalNumber result = new RationalNumber(this.reckoner * num.denominator, this.denominator * num.reckoner);
        return euclides(result);
    }
    
    /**
     * Osztas tevedesmentesseget garantalva
     * (a+bi)/(c+di) = (a + bi)(c - di) / (c^2 + d^2) =
     * (ac - adi + bci +bd) / (c^2 + d^2) =
     * ((ac + bd) - (ad - bc)i) / (c^2 + d^2)
     * @param num Oszto
     * @return Hanyados
     */
    public ComplexNumber divide(ComplexNumber num) {
        // z times its conjugate is c^2 + d^2, which is purely real: (3+4i)(3-4i) = 25.
        RationalNumber extraDenominator = euclides(num.multiplicate(num.getConjugated()).getReal());
        ComplexNumber result = this.multiplicate(num.getConjugated()).divide(extraDenominator);
        return new ComplexNumber(euclides(result), euclides(result.getImaginaire()));
    }
    
    /**
     * @return Igaz, ha a szamlalo oszthato a nevezovel (egesz a szam)
     */
    protected boolean isInteger(){
        // A zero denominator makes this throw ArithmeticException.
        return getReckoner() % getDenominator() == 0;
    }
    
    /**
     * Elojel visszaadasa
     * @return "-" ha a szam negativ, kulonben ha pozitiv vagy nulla, akkor "+"
     */
    protected char getSignum(){
        if(getValue() < 0 )
            return '-';
        return '+';
    }
    
    /**
     * Annak visszaadasa, hogy a szam nulla-e
     * @return Igaz, ha a szamlalo nulla
     */
    protected boolean isZero(){
        // Only the numerator is checked, so 0/5 and 0/-3 both count as zero.
        return getReckoner() == 0;
    }
    
    /**
     * Euklideszi algoritmus alkalmazasa.
     * A szamlalot es a nevezot a legnagyobb kozos osztojukkal egyszerusiti; ha valamelyik nulla, nullat ad vissza.
     * @param num Egyszerusitendo szam
     * @return Az egyszerusitett szam
     */
    protected RationalNumber euclides(RationalNumber num){
        long k, a = Math.abs(num.reckoner), b = Math.abs(num.denominator); //Szamlalo, nevezo abszolut erteke
        // Any zero part, the denominator included, yields 0/1.
        if(a == 0 || b == 0)  //Ha valamelyik tag 0, az eredmeny a nulla
            return new RationalNumber(0);
        else{
            if(a < b){  //ha a szamlalo kisebb, mind a nevezo
                k = a; a = b; b=k; //Felcserelem oket
            }
            // Example: 25000 and 10000 give remainder 5000, then 0, so the GCD is 5000 and the
            // result is 5/2.
            k = a % b; //Maradek az a / b muveletben
            while(k > 0){ //Ameddig a maradek nem nulla
                a = b;
                b = k;
                k = a % b; //"K" jelenti a maradekot az a / b muveletben
            }
        }
        // The signed original values are divided, so the sign stays where it was: 3/-6 becomes
        // 1/-2.
        return new RationalNumber(num.reckoner / b, num.denominator / b); //Egyszerusites a legnagyobb kozos osztoval
    }
}
