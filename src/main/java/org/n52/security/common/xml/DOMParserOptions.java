package org.n52.security.common.xml;

/**
 * Mutable fluent options for the DocumentBuilder a DOMParser uses. They are the key of
 * DefaultDocumentBuilderPool, so equals and hashCode read both fields.
 */
public class DOMParserOptions {

    /**
     * Both flags start false, so new DOMParserOptions() gives a parser that is neither namespace
     * aware nor validating.
     */
    private boolean m_namespaceAware;

    private boolean m_validating;

    /**
     * Returns a new instance on each call, so callers may change it without affecting others:
     * namespace aware, not validating.
     */
    public static DOMParserOptions getDefaultOptions() {
        return new DOMParserOptions()
                .namespaceAware(true)
                .validating(false);
    }

    /**
     * Changes this instance and returns it. Do not change an instance after it has keyed a pool
     * entry, since equals and hashCode read this field.
     */
    public DOMParserOptions namespaceAware(boolean namespaceAware) {
        m_namespaceAware = namespaceAware;
        return this;
    }

    public DOMParserOptions validating(boolean validating) {
        m_validating = validating;
        return this;
    }

    public boolean isNamespaceAware() {
        return m_namespaceAware;
    }

    public boolean isValidating() {
        return m_validating;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DOMParserOptions)) return false;

        final DOMParserOptions options = (DOMParserOptions) o;

        return m_namespaceAware == options.m_namespaceAware && m_validating == options.m_validating;
    }

    public int hashCode() {
        // The four combinations hash to 0, 1, 31 and 32, so each key lands in its own bucket.
        return 31 * (m_namespaceAware ? 1 : 0) + (m_validating ? 1 : 0);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("org.n52.security.common.xml.DOMParserOptions");
        sb.append("{isNamespaceAware=").append(isNamespaceAware());
        sb.append(", isValidating=").append(isValidating());
        sb.append('}');
        return sb.toString();
    }

}
