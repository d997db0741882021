/*
 * Mapped superclass giving each entity a string primary key, a code and a name, plus Panache's
 * active-record methods.
 */
package ci.gouv.dgbf.system.localauthority.server.impl.persistence;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
@MappedSuperclass
public abstract class AbstractEntity extends PanacheEntityBase {
	@Id private String identifier;
	private String code;
	private String name;
}
