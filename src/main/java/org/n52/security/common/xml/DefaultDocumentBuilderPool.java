/*
 * Lends DocumentBuilder instances from a keyed pool, keyed by the DOMParserOptions they were built
 * for, and creates missing ones through DOMParser.createDocumentBuilder. A caller acquires a
 * builder for some options, uses it, then releases it under the same key. Commons-pool calls
 * activateObject on borrow and passivateObject on return. On borrow the error handler is cleared
 * and the default entity resolver is set; on return both are cleared, so a handler or resolver one
 * caller set does not carry over to the next.
 */
package org.n52.security.common.xml;

import javax.xml.parsers.DocumentBuilder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.pool.KeyedPoolableObjectFactory;
import org.apache.commons.pool.impl.GenericKeyedObjectPool;

public class DefaultDocumentBuilderPool implements DocumentBuilderPool {

    private static final Log LOG = LogFactory.getLog(DefaultDocumentBuilderPool.class);

    private GenericKeyedObjectPool m_documentBuilderPool;

    public DefaultDocumentBuilderPool() {
        KeyedPoolableDocumentBuilderFactory factory = new KeyedPoolableDocumentBuilderFactory();
        GenericKeyedObjectPool.Config config = new GenericKeyedObjectPool.Config();
        // Across all keys, 20 builders may be active and 20 held in total.
        config.maxTotal = 20;
        // Per key, at most 5 idle builders are kept after return; the pool destroys any beyond
        // that.
        config.maxIdle = 5;
        config.maxActive = 20;
        // Under WHEN_EXHAUSTED_GROW, a borrow past the active limits creates a new builder instead
        // of waiting or failing.
        config.whenExhaustedAction = GenericKeyedObjectPool.WHEN_EXHAUSTED_GROW;
        m_documentBuilderPool = new GenericKeyedObjectPool(factory, config);
    }

    public DocumentBuilder acquire(DOMParserOptions options) {
        try {
            return (DocumentBuilder) m_documentBuilderPool.borrowObject(options);
        }
        catch (Exception e) {
            // Any pool or builder-creation failure reaches the caller as a DOMParserException.
            throw new DOMParserException("DocumentBuilder could not retrieved from pool", e);
        }
    }

    public void release(DocumentBuilder builder, DOMParserOptions options) {
        try {
            // The key must be the one the builder was acquired with. A failed return is only
            // logged, so release never throws to its caller.
            m_documentBuilderPool.returnObject(options, builder);
        }
        catch (Exception e) {
            if (LOG.isWarnEnabled()) {
                LOG.warn("Error on return pooled document builder", e);
            }
        }
    }


    private static class KeyedPoolableDocumentBuilderFactory implements KeyedPoolableObjectFactory {
        public Object makeObject(Object key) throws Exception {
            if (LOG.isTraceEnabled()) {
                LOG.trace(new StringBuffer()
                    .append("DefaultDocumentBuilderPool$PooledDocumentBuilderFactory.makeObject(")
                    .append(key).append(")")
                    .toString());
            }
            // The key is the DOMParserOptions given to acquire, which is why this cast holds.
            return DOMParser.createDocumentBuilder((DOMParserOptions) key);
        }

        public void destroyObject(Object key, Object object) throws Exception {
            if (LOG.isTraceEnabled()) {
                LOG.trace(new StringBuffer()
                    .append("DefaultDocumentBuilderPool$PooledDocumentBuilderFactory.destroyObject(")
                    .append(key).append(")")
                    .toString());
            }

        }

        public boolean validateObject(Object key, Object object) {
            return true;
        }

        public void activateObject(Object key, Object object) throws Exception {
            ((DocumentBuilder) object).setErrorHandler(null);
            ((DocumentBuilder) object).setEntityResolver(DOMParser.getDefaultEntityResolver());
        }

        public void passivateObject(Object key, Object object) throws Exception {
            ((DocumentBuilder) object).setErrorHandler(null);
            ((DocumentBuilder) object).setEntityResolver(null);
        }
    }

}
