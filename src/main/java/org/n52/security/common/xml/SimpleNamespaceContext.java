/*
 * Resolves namespace prefixes and URIs in both directions for NamespaceContext users. add() keeps
 * two maps in step: prefix to URI, and URI to the set of its prefixes. Lookups fall back to the
 * fixed xml and xmlns bindings when nothing was added for them.
 */
package org.n52.security.common.xml;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

import org.apache.commons.collections.IteratorUtils;

public class SimpleNamespaceContext implements NamespaceContext
{
  private Map m_namespacePrefixMap = new HashMap();
  private Map m_prefixNamespaceMap = new HashMap();

  public String getNamespaceURI(String prefix)
  {
    if (prefix == null) throw new IllegalArgumentException("prefix must not null");

    String nsuri = (String) m_prefixNamespaceMap.get(prefix);
    if (nsuri == null) {
      if (XMLConstants.DEFAULT_NS_PREFIX.equals(prefix)) {
        nsuri = XMLConstants.NULL_NS_URI;
      }
      else if (XMLConstants.XML_NS_PREFIX.equals(prefix)) {
        nsuri = XMLConstants.XML_NS_URI;
      }
      else if ("xmlns".equals(prefix)) {
        nsuri = XMLConstants.XMLNS_ATTRIBUTE_NS_URI;
      }
      else {
        // An unbound prefix yields the empty URI rather than null, e.g. getNamespaceURI("foo")
        // returns NULL_NS_URI.
        nsuri = XMLConstants.NULL_NS_URI;
      }
    }
    return nsuri;
  }

  public String getPrefix(String namespaceURI)
  {
    Iterator prefixes = getPrefixes(namespaceURI);
    if (prefixes.hasNext()) {
      // The prefixes sit in a HashSet, so when one URI has several prefixes, which one is returned
      // is not fixed.
      return (String) prefixes.next();
    }
    else { return null; }
  }

  public Iterator getPrefixes(String namespaceURI)
  {
    if (namespaceURI == null){
      throw new IllegalArgumentException("namespaceURI must be not null");
    }
    Set prefixes = (Set) m_namespacePrefixMap.get(namespaceURI);
    if (prefixes == null){
      if(XMLConstants.XML_NS_URI.equals(namespaceURI)){
        return IteratorUtils.singletonIterator(XMLConstants.XML_NS_PREFIX);
      }else if(XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(namespaceURI)){
        return IteratorUtils.singletonIterator("xmlns");  
      }else{
        return IteratorUtils.emptyIterator();
      }
    }else{
      return prefixes.iterator();
    }
  }

  public SimpleNamespaceContext add(String prefix, String namespace){
    // put returns the prefix's previous URI. For example, add("a","u1") then add("a","u2") moves
    // "a" from u1's set into u2's set, leaving u1's set empty.
    String oldNamespace = (String) m_prefixNamespaceMap.put(prefix,namespace);
    if(oldNamespace != null){
      ((Set)m_namespacePrefixMap.get(oldNamespace)).remove(prefix);
    }
    if(!m_namespacePrefixMap.containsKey(namespace)){
      m_namespacePrefixMap.put(namespace, new HashSet());
    }
    ((Set)m_namespacePrefixMap.get(namespace)).add(prefix);
    return this;
  }

}
