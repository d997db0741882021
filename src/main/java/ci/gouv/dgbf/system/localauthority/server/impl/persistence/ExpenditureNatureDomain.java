/*
 * Entity for a domain, carrying only the inherited identifier, code and name.
 */
package ci.gouv.dgbf.system.localauthority.server.impl.persistence;

import jakarta.persistence.Entity;

@Entity
public class ExpenditureNatureDomain extends AbstractEntity {
}
