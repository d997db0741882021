/*
 * Entity with an optional many-to-one link to a domain and a plain category identifier string.
 */
package ci.gouv.dgbf.system.localauthority.server.impl.persistence;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
@Entity
public class ExpenditureNature extends AbstractEntity {
	@ManyToOne private ExpenditureNatureDomain domain;
	private String categoryIdentifier;
}
