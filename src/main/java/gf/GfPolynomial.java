/*
 * Models a polynomial over a GfField with coefficients stored highest degree first, normalized so
 * the leading coefficient is non-zero unless the whole polynomial is {0}. Addition XORs
 * same-degree coefficients, so adding and subtracting are one operation. multiplyByMonomial
 * multiplies each coefficient through the field and then shifts by appending zeros. isZero depends
 * on that normalization, and toString prints each coefficient as a power of a taken from the
 * field's log table.
 */
package gf;

/**
 * 演算式を扱うためのクラス．
 */
public final class GfPolynomial {

	/** 体を指定．this体の要素とこの式の係数は同じ体に属する */
	public final GfField field;

	/** 式を構成する係数 */
	public final int[] coefficients;

	/**
	 * コンストラクタ
	 * 
	 * 
	 * @param field 体を指定．この体に属さない要素同士の和はIllegalArgumentException
	 * @param coefficients 式を構成する係数 式は降順に並べる
	 * ({3,5,2,1} => 3x^3+5x^2+2x+1) 
	 * @throws IllegalArgumentException 係数が0長の場合
	 * @throws NullPointerException coefficientsがnullの場合
	 */
	public GfPolynomial(GfField field, int[] coefficients) {
		// Runs first, so a null array fails here with NullPointerException and an empty one is
		// rejected.
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		}
		this.field = field;
		int coefficientsLength = coefficients.length;

		// 先頭の0の係数を取り除く
		if (coefficientsLength > 1 && coefficients[0] == 0) {
			// Leading term(  最高次数 ) must be non-zero for anything except the constant polynomial "0"
			int firstNonZero = 1;
			// coefficientsが0ならインクリメント．
			while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
				firstNonZero++;  // 0でない係数を開始点にする
			}
			// 係数の要素全てが0
			if (firstNonZero == coefficientsLength) {
				// All-zero input such as {0,0} becomes {0}, the one form isZero treats as zero.
				this.coefficients = new int[] { 0 };
			} else {
				// 0でない係数以降をコピーする
				this.coefficients = new int[coefficientsLength - firstNonZero];
				// Example: {0,0,4,1} stops at index 2 and keeps {4,1}.
				System.arraycopy(coefficients, 
						firstNonZero, this.coefficients, 0, this.coefficients.length);	
			}
		} else {
			// The caller's array is kept, not copied, so later changes to it alter this
			// polynomial.
			this.coefficients = coefficients;
		}
	}

	/** 式が0であるかを取得する */
	public final boolean isZero() {
		// Checking index 0 alone suffices because normalization leaves a zero lead only in {0}.
		return coefficients[0] == 0;
	}

	/** 式の加算または減算 */
	public final GfPolynomial addOrSubtract(GfPolynomial other) {
		if (!field.equals(other.field)) {
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}
		// this式が0であればもう一方の式をそのまま返す
		if (isZero()) {
			return other;
		}
		if (other.isZero()) {
			return this;
		}

		// この式ともう一方の式を長い順に並び替える．
		int[] smallerCoefficients = this.coefficients;
		int[] largerCoefficients = other.coefficients;
		if (smallerCoefficients.length > largerCoefficients.length) {
			int[] temp = smallerCoefficients;
			smallerCoefficients = largerCoefficients;
			largerCoefficients = temp;
		}
		// この式ともう一方の式を足し合わせる長さの配列を作成する．
		int[] sumDiff = new int[largerCoefficients.length];

		// 2つの式の長さの差分を取得する
		int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

		// 長い方の式の上位の係数をそのままコピーする
		System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

		// 同じ次数の係数はXORで加算する
		for (int i = lengthDiff; i < largerCoefficients.length; i++) {
			// Example: {1,2,3} plus {5,6}: lengthDiff is 1, index 0 copies 1, then 2^5=7 and
			// 3^6=5, giving {1,7,5}.
			sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
		}

		// Cancelled leading terms, as in {3,1} plus {3,2} giving {0,3}, are stripped here to {3}.
		return new GfPolynomial(field, sumDiff);
	}

	/** 
	 * 単項式 coefficient * x^degree を乗算する
	 * 
	 * @param degree 次数
	 * @param coefficient 係数
	 * @return 乗算結果の式
	 */
	public final GfPolynomial multiplyByMonomial(int degree, int coefficient) {
		if (degree < 0) {
			throw new IllegalArgumentException();
		}
		if (coefficient == 0) {
			return field.zeroPoly;
		}
		int size = coefficients.length;
		// The trailing degree slots stay 0, which shifts by x^degree: {2,1} with degree 2 yields
		// four entries, the last two zero.
		int[] product = new int[size + degree];
		for (int i = 0; i < size; i++) {
			product[i] = field.multiply(coefficients[i], coefficient);
		}
		return new GfPolynomial(field, product);
	}
	
	/**
	 * 式から乗数，指数部，べき数の部分で区切った文字列を返す．
	 */
	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
		// 降順
		for (int degree = coefficients.length - 1; degree >= 0; degree--) {
			// Degree maps back to an index because storage is highest degree first; for length 3,
			// degree 2 reads index 0.
			int coefficient = coefficients[coefficients.length - 1 - degree];
			if (coefficient != 0) {
				if (coefficient < 0) {
					result.append(" - ");
					coefficient = -coefficient;
				} else {
					if (result.length() > 0) {
						result.append(" + ");
					}
				}
				if (degree == 0 || coefficient != 1) {  // 係数が1でないまたは0次
					if (coefficient == 0) {
						throw new IllegalArgumentException();
					}
					int alphaPower = field.logTable[coefficient];
					if (alphaPower == 0) { // a^0
						result.append('1');
					} else if (alphaPower == 1) { // a^1
						result.append('a');
					} else { // >1
						result.append("a^");
						result.append(alphaPower);
					}
				}
				if (degree != 0) {
					if (degree == 1) {
						result.append('x');
					} else {
						result.append("x^");
						result.append(degree);
					}
				}
			}
		}
		return result.toString();
	}
}
