/*
 * Holds the settings for writing a DOM tree out as text: whether to emit the XML declaration, the
 * character encoding, and whether and by how much to indent. Setters return the same object so
 * calls chain, as getDefaultOptions shows. equals and hashCode compare all four fields, so two
 * objects configured the same way are equal.
 */
package org.n52.security.common.xml;

public class DOMSerializerOptions {

    private boolean m_omitXMLDeclaration;

    /**
     * Stays null on a plain new instance; only encoding(...) or encodingUTF8() sets it.
     */
    private String m_encoding;


    private boolean m_indent;

    /**
     * Starts at 4 even while indenting is off, so calling indent() alone indents by 4.
     */
    private int m_indentAmount = 4;

    public static DOMSerializerOptions getDefaultOptions() {
        // Gives declaration emitted, encoding UTF-8, indenting off, indent amount 4.
        return new DOMSerializerOptions()
                .emitXMLDeclaration()
                .encodingUTF8()
                .noIndent();
    }

	public DOMSerializerOptions() {
		super();
	}

	public DOMSerializerOptions noIndent() {
		m_indent = false;
		return this;
	}

    public String getEncoding() {
        return m_encoding;
    }

    public int getIndentAmount() {
        return m_indentAmount;
    }

    public boolean isIndent() {
        return m_indent;
    }

    public boolean isOmitXMLDeclaration() {
        return m_omitXMLDeclaration;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DOMSerializerOptions)) return false;

        final DOMSerializerOptions options = (DOMSerializerOptions) o;

        if (m_indent != options.m_indent) return false;
        if (m_indentAmount != options.m_indentAmount) return false;
        if (m_omitXMLDeclaration != options.m_omitXMLDeclaration) return false;
        // A null encoding equals only another null encoding.
        if (m_encoding != null ? !m_encoding.equals(options.m_encoding) : options.m_encoding != null)
            return false;

        return true;
    }

    public int hashCode() {
        int result;
        result = (m_omitXMLDeclaration ? 1 : 0);
        result = 31 * result + (m_encoding != null ? m_encoding.hashCode() : 0);
        result = 31 * result + (m_indent ? 1 : 0);
        result = 31 * result + m_indentAmount;
        return result;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("org.n52.security.common.xml.DOMSerializerOptions");
        sb.append("{encoding='").append(getEncoding()).append('\'');
        sb.append(", isIndent=").append(isIndent());
        sb.append(", isOmitXMLDeclaration=").append(isOmitXMLDeclaration());
        sb.append(", indentAmount=").append(getIndentAmount());
        sb.append('}');
        return sb.toString();
    }

	public DOMSerializerOptions emitXMLDeclaration() {
		m_omitXMLDeclaration = false;
		return this;
	}

	public DOMSerializerOptions encoding(String encoding) {
		m_encoding = encoding;
		return this;
	}

	public DOMSerializerOptions encodingUTF8() {
		m_encoding = "UTF-8";
		return this;
	}

	/**
	 * The amount is stored even when it disables indenting: indentAmount(0) gives isIndent false
	 * and getIndentAmount 0, while indentAmount(2) turns indenting on with amount 2.
	 */
	public DOMSerializerOptions indentAmount(int amount) {
		m_indentAmount = amount;
		if (m_indentAmount <= 0) {
			return noIndent();
		}
		else {
			return indent();
		}
	}

	public DOMSerializerOptions indent() {
		 m_indent = true;
		 return this;
	}

	public DOMSerializerOptions omitXMLDeclaration() {
		m_omitXMLDeclaration = true;
		return this;
	}

}
